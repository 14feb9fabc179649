/*
 * Splits a MIME string at its first slash into type and subtype, and reports the full string as
 * the etag; for example "text/html" gives "text" and "html", "text" alone gives a null subtype,
 * and null input throws IllegalArgumentException.
 */
package unnamed;

public abstract class MimeType implements StreamWritable {
    public final String mimeType;
    public final String type;
    public final String subtype;

    public MimeType(final String mimeType) {
        super();
        if (mimeType == null) {
            throw new IllegalArgumentException("MIME type may not be null");
        }
        this.mimeType = mimeType;
        int i = mimeType.indexOf('/');
        if (i != -1) {
            this.type = mimeType.substring(0, i);
            this.subtype = mimeType.substring(i + 1);
        } else {
            this.type = mimeType;
            this.subtype = null;
        }
    }

    @Override
    public String getEtag() {
        return mimeType;
    }
}
