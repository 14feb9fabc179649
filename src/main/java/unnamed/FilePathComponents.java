/*
 * Value holder whose equality, hash code and text all derive from the root file and the segment
 * list.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root component of a file path together with its segments.
 */
public final class FilePathComponents {
    public final File root;
    public final List<File> segments;

    /**
     * A null argument throws; the list is stored as given, not copied, so later changes to it show
     * through segments, and the cast only widens its element type.
     */
    public FilePathComponents(File root, List<? extends File> segments) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(segments, "segments");
        this.root = root;
        this.segments = (List<File>) segments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilePathComponents)) {
            return false;
        }
        FilePathComponents other = (FilePathComponents) o;
        // The roots and then the segment lists must both be equal; list equality compares elements
        // pairwise in order.
        if (!Intrinsics.areEqual(root, other.root)) {
            return false;
        }
        if (!Intrinsics.areEqual(segments, other.segments)) {
            return false;
        }
        return true;
    }

    public final File getRoot() {
        return root;
    }

    public final List<File> getSegments() {
        return segments;
    }

    @Override
    public int hashCode() {
        // Root hash times 31 plus list hash, built from the same two fields as equals, so equal
        // instances hash alike.
        return root.hashCode() * 31 + segments.hashCode();
    }

    /**
     * Counts segments only; the root is not included, so a root with an empty list gives 0.
     */
    public final int getSegmentCount() {
        return segments.size();
    }

    @Override
    public String toString() {
        return "FilePathComponents(root=" + root + ", segments=" + segments + ")";
    }
}
