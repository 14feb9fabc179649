package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;

/**
 * Status of a server response: its name ("OK" when the request was served) and, when the server
 * gave one, a description. In the reply it is a <status name="..." description="..."/> element.
 */
public class ResponseStatus {

    public final String name;
    public final String description;

    public ResponseStatus(XmlPullParser parser, String tag) {
        this.name = parser.getAttributeValue(null, "name");
        this.description = parser.getAttributeValue(null, "description");
    }

    /** The description, or the status name when the server gave none. */
    public String getDescription() {
        return description == null ? name : description;
    }

    @Override
    public String toString() {
        return name;
    }
}
