/*
 * Value object holding raw ICY metadata bytes with a title and a url. Equality and hashing depend
 * only on the raw bytes, compared by content. Two instances with equal bytes but a different title
 * or url therefore compare equal. hSp copies a non-null title into a PlaylistMetadata builder and
 * leaves the builder untouched otherwise.
 */
package unnamed;

import java.util.Arrays;

public final class IcyMetadata implements Qtr.gGv {
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyMetadata(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            IcyMetadata other = (IcyMetadata)o;
            return Arrays.equals(this.rawMetadata, other.rawMetadata);
        } else {
            return false;
        }
    }

    @Override
    public void hSp(PlaylistMetadata.Builder builder) {
        if (this.title != null) {
            builder.setTitle(this.title);
        }

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.rawMetadata);
    }

    @Override
    public String toString() {
        // Prints only the length of the raw bytes, not their content.
        return String.format("ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"", this.title, this.url, this.rawMetadata.length);
    }
}
