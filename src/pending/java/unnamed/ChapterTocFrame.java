/*
 * Immutable value for a frame tagged "CTOC" that holds an element id, top-level and ordered flags,
 * child element ids and nested frames; equality compares content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ChapterTocFrame extends NamedItem {
    public final String[] childElementIds;
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final NamedItem[] subFrames;

    public ChapterTocFrame(String elementId2, boolean isTopLevel2, boolean isOrdered2, String[] childElementIds2, NamedItem[] subFrames2) {
        super("CTOC");
        this.elementId = elementId2;
        this.isTopLevel = isTopLevel2;
        this.isOrdered = isOrdered2;
        this.childElementIds = childElementIds2;
        this.subFrames = subFrames2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ChapterTocFrame.class != o.getClass()) {
            return false;
        }
        ChapterTocFrame other = (ChapterTocFrame) o;
        // Arrays are compared element by element, so frames built from distinct but equal arrays
        // are equal.
        return this.isTopLevel == other.isTopLevel && this.isOrdered == other.isOrdered && Objects.equals(this.elementId, other.elementId) && Arrays.equals(this.childElementIds, other.childElementIds) && Arrays.equals(this.subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        int i;
        // 527 is 17*31. Only the flags and elementId feed the hash, which stays consistent with
        // equals because equal frames share them; both flags true with a null id gives (528*31 +
        // 1)*31 = 507439.
        int result = ((527 + (this.isTopLevel ? 1 : 0)) * 31 + (this.isOrdered ? 1 : 0)) * 31;
        String str = this.elementId;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        return result + i;
    }
}
