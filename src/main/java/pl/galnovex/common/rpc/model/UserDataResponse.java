package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import pl.galnovex.common.rpc.xml.XmlSerializableObject;

/**
 * The server's reply to the user data sent (/users): its status.
 */
public class UserDataResponse extends XmlSerializableObject {

    public ResponseStatus status;

    public UserDataResponse(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        super(parser, tag);
    }
}
