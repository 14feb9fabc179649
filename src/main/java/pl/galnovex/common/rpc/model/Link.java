package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;

/**
 * A download location of an update: the base URL its files are fetched from. In the update
 * server's reply it is a <link text="..."/> element of the update.
 */
public class Link {

    public final String text;

    public Link(XmlPullParser parser) {
        this.text = parser.getAttributeValue(null, "text");
    }

    public String getText() {
        return text;
    }
}
