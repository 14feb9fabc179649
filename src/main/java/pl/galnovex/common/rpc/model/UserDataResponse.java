package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import pl.galnovex.common.rpc.xml.XmlSerializableObject;

/**
 * The server's reply with the answer to the user data sent (/users). Nothing in the app reads its content yet; the reply is read
 * through to its end.
 */
public class UserDataResponse extends XmlSerializableObject {

    public UserDataResponse(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        super(parser, tag);
    }
}
