/*
 * Small helpers over an XmlPullParser's current event. They test whether the event is a start or
 * end tag, optionally with a given name, and look up attributes by full or unprefixed name. Names
 * are compared with equals, so matching is exact and case-sensitive.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserUtils {

    public static boolean isStartTagNamed(final XmlPullParser parser, final String tagName)
            throws XmlPullParserException {
        return isStartTag(parser) && parser.getName().equals(tagName);
    }

    public static boolean isEndTagNamed(final XmlPullParser parser, final String tagName)
            throws XmlPullParserException {
        return isEndTag(parser) && parser.getName().equals(tagName);
    }

    public static String getAttributeValue(final XmlPullParser parser, final String attrName) {
        // Linear scan of the current tag's attributes; the first exact name match wins, and null
        // means none matched.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(attrName)) {
                return parser.getAttributeValue(i);
            }
        }

        return null;
    }

    public static String getAttributeValueByLocalName(final XmlPullParser parser,
            final String attrLocalName) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            // Compares names with any prefix removed, so both android:id and tools:id match "id",
            // and the earlier of the two is returned.
            final String name = stripPrefix(parser.getAttributeName(i));
            if (name.equals(attrLocalName)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static boolean isStartTag(final XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG;
    }


    public static boolean isEndTag(final XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG;
    }

    public static boolean isStartTagLocalName(final XmlPullParser parser, final String tagLocalName)
            throws XmlPullParserException {
        return isStartTag(parser) && stripPrefix(parser.getName()).equals(tagLocalName);
    }

    public static String stripPrefix(final String str) {
        // Only the first colon splits: "a:b" gives "b", "a:b:c" gives "b:c", and a name without a
        // colon is returned unchanged.
        final int index = str.indexOf(':');
        if (index == -1) {
            return str;
        }
        return str.substring(index + 1);
    }
}
