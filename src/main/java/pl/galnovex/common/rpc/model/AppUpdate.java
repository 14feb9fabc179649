package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.download.exception.DownloadException;

/**
 * An application package offered by the update server. In the reply it is an
 * <app type="..." version="major.minor.build.revision"> element holding its updateData, link and
 * fileName elements.
 */
public class AppUpdate {

    public String type;
    public Version version;
    public UpdateData updateData;
    public Link[] links;
    public FileName[] filesNames;

    public AppUpdate(XmlPullParser parser, String tag) throws XmlPullParserException, IOException, DownloadException {
        type = parser.getAttributeValue(null, "type");
        version = Version.parseVersion(parser.getAttributeValue(null, "version"));
        List<Link> linkList = new ArrayList<>();
        List<FileName> fileList = new ArrayList<>();
        updateData = UpdateData.readUpdateParts(parser, linkList, fileList);
        links = linkList.toArray(new Link[0]);
        filesNames = fileList.toArray(new FileName[0]);
    }
}
