package pl.galnovex.common.rpc.model;

import org.xmlpull.v1.XmlPullParser;

import java.util.Date;

/**
 * One file of an update: its path relative to the update root, size in bytes, date and MD5. In the
 * update server's reply it is a <fileName text="..." size="..." md5="..."/> element of the update
 * (no date: nothing reads it).
 */
public class FileName {

    public final String text;
    public final int size;
    public final Date date;
    public final String md5;

    public FileName(String text, int size, Date date, String md5) {
        this.text = text;
        this.size = size;
        this.date = date;
        this.md5 = md5;
    }

    public FileName(XmlPullParser parser) {
        this(parser.getAttributeValue(null, "text"), Integer.parseInt(parser.getAttributeValue(null, "size")), null,
                parser.getAttributeValue(null, "md5"));
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }

    public String getMD5() {
        return md5;
    }
}
