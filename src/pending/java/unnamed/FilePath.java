/*
 * A path value held as raw bytes, with parsing and navigation built on the PathsKt helpers for
 * root length and separator position. PathFactory turns strings, File objects and java.nio Path
 * values into FilePath through their string form. The $default variants fill in false for an
 * omitted boolean. Equality, hashing and ordering compare only the bytes, so two spellings of one
 * location are different values. Segment splitting accepts both slash and backslash, and parent,
 * isAbsolute, getSegments and relativeTo all rely on the index that PathsKt.getLastSeparatorIndex
 * returns.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilePath implements Comparable<FilePath> {
    /**
     * The platform's File.separator; relativeTo falls back to it when neither path has root bytes.
     */
    public static final String DIRECTORY_SEPARATOR;
    /**
     * Shared factory instance used by the static-style helpers, for example relativeTo's "."
     * result.
     */
    public static final PathFactory Companion = new PathFactory(null);
    /**
     * The only state; toString, equals, hashCode and compareTo all derive from it.
     */
    public final ByteString bytes;

    public FilePath(ByteString bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.bytes = bytes;
    }

    public final ByteString getBytes() {
        return this.bytes;
    }

    public final Character windowsDrive() {
        // Any occurrence of PathsKt.getDotDot() in the bytes rules out a drive, as does a second
        // byte other than 58, the code for a colon.
        if (ByteString.indexOfDefaults(this.bytes, PathsKt.getDotDot(), 0, 2, null) != -1 || this.bytes.size() < 2 || this.bytes.get(1) != 58) {
            return null;
        }
        char c = (char) this.bytes.get(0);
        boolean z = false;
        // The upper bounds '{' and '[' are the characters just after 'z' and 'Z', so only ASCII
        // letters pass; "C:\x" yields 'C', while "1:" yields null.
        if (('a' <= c && c < '{') || ('A' <= c && c < '[')) {
            z = true;
        }
        if (z) {
            return Character.valueOf(c);
        }
        return null;
    }

    public final ByteString normalizedParent() {
        int rootLength = PathsKt.getRootLength(this);
        // With a root, the result is everything after the root and its following byte.
        if (rootLength != -1) {
            return ByteString.substringDefaults(getBytes(), rootLength + 1, 0, 2, null);
        }
        // A bare drive such as "C:" (two bytes) gives an empty result; any other rootless path
        // returns its bytes unchanged.
        if (windowsDrive() == null || getBytes().size() != 2) {
            return getBytes();
        }
        return ByteString.EMPTY;
    }

    public final File toFile() {
        return new File(toString());
    }

    @Override
    public String toString() {
        return this.bytes.cachedUtf8();
    }

    @Override
    public int hashCode() {
        return this.bytes.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof FilePath) && Intrinsics.areEqual(((FilePath) other).bytes, this.bytes);
    }

    public static final class PathFactory {
        public PathFactory(DefaultConstructorMarker marker) {
            this();
        }

        public static FilePath fromPath$default(PathFactory pathFactory, Path path, boolean z, int i, Object obj) {
            // Bit 1 of the mask means the caller left out the boolean, so it becomes false.
            if ((i & 1) != 0) {
                z = false;
            }
            return pathFactory.fromPath(path, z);
        }

        public static FilePath fromFile$default(PathFactory pathFactory, File file, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                z = false;
            }
            return pathFactory.fromFile(file, z);
        }

        public static FilePath fromString$default(PathFactory pathFactory, String str, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                z = false;
            }
            return pathFactory.fromString(str, z);
        }

        public final FilePath fromFile(File file, boolean zNormalize) {
            Intrinsics.checkNotNullParameter(file, "<this>");
            String string = file.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            return fromString(string, zNormalize);
        }

        public final FilePath fromString(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, "<this>");
            return PathsKt.toFilePath(str, z);
        }

        public final FilePath fromPath(Path path, boolean zNormalize) {
            Intrinsics.checkNotNullParameter(path, "<this>");
            return fromString(path.toString(), zNormalize);
        }

        public PathFactory() {
        }
    }

    public final FilePath resolve(FilePath other, boolean z) {
        Intrinsics.checkNotNullParameter(other, "child");
        return PathsKt.resolve(this, other, z);
    }

    public static FilePath resolve$default(FilePath filePath, FilePath filePath2, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return filePath.resolve(filePath2, z);
    }

    public final FilePath resolveString(String child) {
        Intrinsics.checkNotNullParameter(child, "child");
        // The child string is written as UTF-8 into a buffer and turned into a path without the
        // flag, then resolved without it.
        return PathsKt.resolve(this, PathsKt.buildByteString(new PathBuffer().writeUtf8(child), false), false);
    }

    public final FilePath normalize() {
        // The dot, dot-dot and slash paths, and root-only paths, have nothing above them, so the
        // result is null.
        if (Intrinsics.areEqual(this.bytes, PathsKt.getDot()) || Intrinsics.areEqual(this.bytes, PathsKt.getDotDot()) || Intrinsics.areEqual(this.bytes, PathsKt.getSlash()) || PathsKt.isRootOnly(this)) {
            return null;
        }
        int rootLength = PathsKt.getRootLength(this);
        // With a two-byte root and a drive letter, the first three bytes are kept, so "C:\a" gives
        // "C:\"; exactly three bytes gives null.
        if (rootLength == 2 && windowsDrive() != null) {
            if (this.bytes.size() == 3) {
                return null;
            }
            return new FilePath(ByteString.substringDefaults(this.bytes, 0, 3, 1, null));
        }
        if (rootLength == 1 && this.bytes.startsWith(PathsKt.getSlash())) {
            return null;
        }
        // A drive with no root keeps the two drive bytes, so "C:a" gives "C:"; a bare "C:" gives
        // null.
        if (rootLength == -1 && windowsDrive() != null) {
            if (this.bytes.size() == 2) {
                return null;
            }
            return new FilePath(ByteString.substringDefaults(this.bytes, 0, 2, 1, null));
        }
        // A path with no root and no drive resolves to the dot path.
        if (rootLength == -1) {
            return new FilePath(PathsKt.getDot());
        }
        if (rootLength == 0) {
            return new FilePath(ByteString.substringDefaults(this.bytes, 0, 1, 1, null));
        }
        return new FilePath(ByteString.substringDefaults(this.bytes, 0, rootLength, 1, null));
    }

    public final FilePath relativeTo(FilePath other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Both parents are compared with null allowed, so two paths without a separator are
        // treated as sharing a root.
        if (!Intrinsics.areEqual(parent(), other.parent())) {
            throw new IllegalArgumentException(("Paths of different roots cannot be relative to each other: " + this + " and " + other).toString());
        }
        List<ByteString> listSegments = getSegments();
        List<ByteString> listSegments2 = other.getSegments();
        int iMin = Math.min(listSegments.size(), listSegments2.size());
        int i = 0;
        // Counts the leading segments the two paths share.
        while (i < iMin && Intrinsics.areEqual(listSegments.get(i), listSegments2.get(i))) {
            i++;
        }
        // Shared segments covering the shorter list plus equal byte lengths mean the paths match,
        // so the result is ".".
        if (i == iMin && this.bytes.size() == other.bytes.size()) {
            return PathFactory.fromString$default(Companion, ".", false, 1, null);
        }
        // A dot-dot segment left in other cannot be undone by climbing, so the call fails.
        if (listSegments2.subList(i, listSegments2.size()).indexOf(PathsKt.getDotDotSegment()) != -1) {
            throw new IllegalArgumentException(("Impossible relative path to resolve: " + this + " and " + other).toString());
        }
        PathBuffer buffer = new PathBuffer();
        ByteString rootBytes = PathsKt.getRootBytes(other);
        // The separator comes from other's root, then from this path's root, then from the
        // platform default.
        if (rootBytes == null && (rootBytes = PathsKt.getRootBytes(this)) == null) {
            rootBytes = PathsKt.toByteString(DIRECTORY_SEPARATOR);
        }
        int size = listSegments2.size();
        // Example: this has segments [a, b, c] and other has [a, x], so i is 1. One dot-dot goes
        // in for x, then b and c follow, each with a separator after it.
        for (int i2 = i; i2 < size; i2++) {
            buffer.write(PathsKt.getDotDotSegment());
            buffer.write(rootBytes);
        }
        int size2 = listSegments.size();
        while (i < size2) {
            buffer.write(listSegments.get(i));
            buffer.write(rootBytes);
            i++;
        }
        return PathsKt.buildByteString(buffer, false);
    }

    public final boolean isAbsolute() {
        // True exactly when parent() would return a non-null value.
        return PathsKt.getLastSeparatorIndex(this) != -1;
    }

    public final String getName() {
        return normalizedParent().cachedUtf8();
    }

    public final List<ByteString> getSegments() {
        ArrayList<ByteString> arrayList = new ArrayList<>();
        int lastSeparatorIndex = PathsKt.getLastSeparatorIndex(this);
        // Scanning starts at the returned index, or at 0 when there is none; a backslash at that
        // index is stepped over.
        if (lastSeparatorIndex == -1) {
            lastSeparatorIndex = 0;
        } else if (lastSeparatorIndex < this.bytes.size() && this.bytes.get(lastSeparatorIndex) == 92) {
            lastSeparatorIndex++;
        }
        int size = this.bytes.size();
        int i2 = lastSeparatorIndex;
        for (int i3 = lastSeparatorIndex; i3 < size; i3++) {
            // Each slash or backslash closes a segment, so doubled separators produce empty
            // segments.
            if (this.bytes.get(i3) == 47 || this.bytes.get(i3) == 92) {
                arrayList.add(this.bytes.substring(i2, i3));
                i2 = i3 + 1;
            }
        }
        // A trailing separator adds no empty last segment: both "a/b" and "a/b/" scanned from 0
        // give [a, b].
        if (i2 < this.bytes.size()) {
            arrayList.add(this.bytes.substring(i2, this.bytes.size()));
        }
        return arrayList;
    }

    public final FilePath parent() {
        int lastSeparatorIndex = PathsKt.getLastSeparatorIndex(this);
        if (lastSeparatorIndex == -1) {
            return null;
        }
        // Keeps the bytes before the index and drops the separator itself.
        return new FilePath(this.bytes.substring(0, lastSeparatorIndex));
    }

    static {
        String str = File.separator;
        Intrinsics.checkNotNullExpressionValue(str, "separator");
        DIRECTORY_SEPARATOR = str;
    }

    @Override
    public int compareTo(FilePath other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Byte order of the ByteString decides the result, not the platform's path ordering.
        return this.bytes.compareTo(other.bytes);
    }

    public final Path toNioPath() {
        Path path = Paths.get(toString());
        Intrinsics.checkNotNullExpressionValue(path, "get(...)");
        return path;
    }
}
