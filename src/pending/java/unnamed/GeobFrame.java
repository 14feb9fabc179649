/*
 * Holds a GEOB-named item with a MIME type, filename, description and byte payload, and compares
 * frames by value. equals and hashCode both cover all four fields, allow null strings and compare
 * arrays by content, so equal frames hash alike. toString leaves the payload out.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class GeobFrame extends NamedItem {
    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        // The array is kept as passed, so later changes by the caller alter equality and hash.
        this.data = data;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && GeobFrame.class == object.getClass()) {
            GeobFrame geobFrame = (GeobFrame) object;
            return Objects.equals(this.mimeType, geobFrame.mimeType) && Objects.equals(this.filename, geobFrame.filename) && Objects.equals(this.description, geobFrame.description) && Arrays.equals(this.data, geobFrame.data);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Null fields add 0; with every field null the result is 17 × 31⁴ = 15699857, since
        // Arrays.hashCode(null) is 0.
        int hash = 17;
        hash = 31 * hash + (this.mimeType != null ? this.mimeType.hashCode() : 0);
        hash = 31 * hash + (this.filename != null ? this.filename.hashCode() : 0);
        hash = 31 * hash + (this.description != null ? this.description.hashCode() : 0);
        hash = 31 * hash + Arrays.hashCode(this.data);
        return hash;
    }

    @Override
    public String toString() {
        return this.name + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }
}
