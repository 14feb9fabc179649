package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import pl.galnovex.common.rpc.xml.XmlSerializableObject;

/**
 * The server's reply with the add-ons and their updates (/addons). Nothing in the app reads its content yet; the reply is read
 * through to its end.
 */
public class AddonsUpdateResponse extends XmlSerializableObject {

    public AddonsUpdateResponse(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        super(parser, tag);
    }
}
