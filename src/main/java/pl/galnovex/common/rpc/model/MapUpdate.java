package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A map offered by the update server, with its release data, download links and files. In the
 * reply it is a <map subVersion="..." dataVersion="..." versionMajor="..." versionMinor="..."
 * compMajor="..." compMinor="..."> element holding its updateData, link and fileName elements.
 */
public class MapUpdate extends MapBase {

    public UpdateData updateData;
    public Link[] links;
    public FileName[] filesNames;

    public MapUpdate(String subVersion, String dataVersion, int versionMajor, int versionMinor, UpdateData updateData) {
        super(subVersion, dataVersion, versionMajor, versionMinor, 0, 0);
        this.updateData = updateData;
    }

    public MapUpdate(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        super(parser.getAttributeValue(null, "subVersion"), parser.getAttributeValue(null, "dataVersion"),
                Integer.parseInt(parser.getAttributeValue(null, "versionMajor")), Integer.parseInt(parser.getAttributeValue(null, "versionMinor")),
                Integer.parseInt(parser.getAttributeValue(null, "compMajor")), Integer.parseInt(parser.getAttributeValue(null, "compMinor")));
        List<Link> linkList = new ArrayList<>();
        List<FileName> fileList = new ArrayList<>();
        updateData = UpdateData.readUpdateParts(parser, linkList, fileList);
        links = linkList.toArray(new Link[0]);
        filesNames = fileList.toArray(new FileName[0]);
    }
}
