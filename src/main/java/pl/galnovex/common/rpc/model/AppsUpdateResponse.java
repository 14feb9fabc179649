package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

import pl.galnovex.common.rpc.xml.XmlSerializableObject;

/**
 * The server's reply with the applications and their updates (/apps): its status and a <apps> element
 * holding one <app> element per update. UpdateListenerBase.loadItems reads it.
 */
public class AppsUpdateResponse extends XmlSerializableObject {

    public ResponseStatus status;
    public List<AppUpdate> apps;

    public AppsUpdateResponse(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        super(parser, tag);
    }
}
