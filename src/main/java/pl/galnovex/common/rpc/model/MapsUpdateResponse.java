package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

import pl.galnovex.common.rpc.xml.XmlSerializableObject;

/**
 * The server's reply with the maps and their updates (/maps, /apps/{id}/maps): its status and a <maps> element
 * holding one <map> element per update. UpdateListenerBase.loadItems reads it.
 */
public class MapsUpdateResponse extends XmlSerializableObject {

    public ResponseStatus status;
    public List<MapUpdate> maps;

    public MapsUpdateResponse(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        super(parser, tag);
    }
}
