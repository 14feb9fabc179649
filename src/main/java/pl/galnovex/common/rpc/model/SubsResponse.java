package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

import pl.galnovex.common.rpc.xml.XmlSerializableObject;

/**
 * The server's list of subscription products (/subscriptions); Subs stays null when the reply has
 * none.
 */
public class SubsResponse extends XmlSerializableObject {

    public List<Sub> Subs;

    public SubsResponse(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        super(parser, tag);
    }
}
