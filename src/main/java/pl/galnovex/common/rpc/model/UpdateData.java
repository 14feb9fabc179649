package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;

/**
 * Release data of an update: its status and release date ("yyyy-MM-dd"). In the update server's
 * reply it is an <updateData status="UpdateAvailable" releaseDate="..."/> element of the update.
 */
public class UpdateData {

    public UpdateStatus status;
    public String releaseDate;

    public UpdateData(XmlPullParser parser) {
        this.status = UpdateStatus.valueOf(parser.getAttributeValue(null, "status"));
        this.releaseDate = parser.getAttributeValue(null, "releaseDate");
    }

    /**
     * Reads the children of the update element the parser is at (updateData, link and fileName
     * elements; others are passed over) and returns its updateData, null when it has none. The
     * parser is left at the update's end.
     */
    public static UpdateData readUpdateParts(XmlPullParser parser, List<Link> links, List<FileName> files) throws XmlPullParserException, IOException {
        UpdateData updateData = null;
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if ("updateData".equals(parser.getName())) {
                updateData = new UpdateData(parser);
            } else if ("link".equals(parser.getName())) {
                links.add(new Link(parser));
            } else if ("fileName".equals(parser.getName())) {
                files.add(new FileName(parser));
            }
        }
        return updateData;
    }
}
