package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.download.exception.DownloadException;

/**
 * An addon (voice, colours, smart routes) offered by the update server; type is the server's
 * addon type name. In the reply it is an <addon type="..." name="..." version="major.minor.build.revision">
 * element holding its updateData, link and fileName elements.
 */
public class AddonUpdate {

    public String type;
    public String name;
    public Version version;
    public UpdateData updateData;
    public Link[] links;
    public FileName[] filesNames;

    public AddonUpdate(XmlPullParser parser, String tag) throws XmlPullParserException, IOException, DownloadException {
        type = parser.getAttributeValue(null, "type");
        name = parser.getAttributeValue(null, "name");
        version = Version.parseVersion(parser.getAttributeValue(null, "version"));
        List<Link> linkList = new ArrayList<>();
        List<FileName> fileList = new ArrayList<>();
        updateData = UpdateData.readUpdateParts(parser, linkList, fileList);
        links = linkList.toArray(new Link[0]);
        filesNames = fileList.toArray(new FileName[0]);
    }
}
