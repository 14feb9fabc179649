package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

import pl.galnovex.common.rpc.xml.XmlSerializableObject;

/**
 * The server's reply with the add-ons and their updates (/addons): its status and a <addons> element
 * holding one <addon> element per update. UpdateListenerBase.loadItems reads it.
 */
public class AddonsUpdateResponse extends XmlSerializableObject {

    public ResponseStatus status;
    public List<AddonUpdate> addons;

    public AddonsUpdateResponse(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        super(parser, tag);
    }
}
