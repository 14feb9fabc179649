package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import pl.galnovex.common.rpc.xml.XmlSerializableObject;

/**
 * The server's reply with the download links of a map, an application or an add-on. Nothing in the app reads its content yet; the reply is read
 * through to its end.
 */
public class LinksResponse extends XmlSerializableObject {

    public LinksResponse(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        super(parser, tag);
    }
}
