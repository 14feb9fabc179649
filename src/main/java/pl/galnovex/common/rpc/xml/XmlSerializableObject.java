package pl.galnovex.common.rpc.xml;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the objects the update server sends as XML. An object reads its element: each child
 * element goes into the public field of the same name - its text for a String, int, long, double
 * or boolean field, the element itself for a field of a type with a public (XmlPullParser, String)
 * constructor (an XmlSerializableObject, or an rpc.model class read from its attributes), and the
 * child's children one by one for a List field (its item type from the field's generic type).
 * Elements with no such field are skipped. The fields must have no initializers, which would run
 * after this constructor and overwrite what it read.
 */
public abstract class XmlSerializableObject {

    public static XmlPullParser getXmlPullParser(Reader reader) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(reader);
        return parser;
    }

    /**
     * Reads the element the parser is at, or the next one; with a tag, that element must have the
     * name. The parser is left at the element's end. A reply with no element or cut off before
     * the element's end (empty, or a cut-off list) throws.
     */
    protected XmlSerializableObject(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        while (parser.getEventType() != XmlPullParser.START_TAG) {
            if (parser.next() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no element " + tag);
            }
        }
        parser.require(XmlPullParser.START_TAG, null, tag);
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                readField(parser);
            } else if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of " + tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void readField(XmlPullParser parser) throws XmlPullParserException, IOException {
        Field field;
        try {
            field = getClass().getField(parser.getName());
        } catch (NoSuchFieldException e) {
            skip(parser);
            return;
        }
        try {
            if (List.class.isAssignableFrom(field.getType())) {
                Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                List<Object> items = (List<Object>) field.get(this);
                if (items == null) {
                    items = new ArrayList<>();
                    field.set(this, items);
                }
                int depth = parser.getDepth();
                while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        items.add(readValue(parser, itemType));
                    } else if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                        throw new XmlPullParserException("unexpected end of " + field.getName());
                    }
                }
            } else {
                field.set(this, readValue(parser, field.getType()));
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IOException("cannot read " + parser.getName(), e);
        }
    }

    private static Object readValue(XmlPullParser parser, Class<?> type) throws XmlPullParserException, IOException, ReflectiveOperationException {
        try {
            return type.getConstructor(XmlPullParser.class, String.class).newInstance(parser, parser.getName());
        } catch (NoSuchMethodException e) {
            // a plain value
        }
        String text = parser.nextText().trim();
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text);
        }
        if (type == long.class || type == Long.class) {
            return Long.valueOf(text);
        }
        if (type == double.class || type == Double.class) {
            return Double.valueOf(text);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(text) || "1".equals(text);
        }
        return text;
    }

    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }
}
