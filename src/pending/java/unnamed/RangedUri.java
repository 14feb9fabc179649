/*
 * Describes a byte range of a resource named by a URI reference, which is resolved against a base
 * URI only when needed. It can join two adjacent ranges of the same resolved resource into one,
 * and a length of -1 marks a range with no known end. Equality and hashing use the unresolved
 * reference, start and length, with the hash computed once and cached.
 */
package unnamed;

import android.net.Uri;

public final class RangedUri {

    public final String referenceUri;

    public final long start;

    public final long length;

    public int hashCache;

    public RangedUri(String referenceUri, long start, long length) {
        // A null reference becomes empty, so later calls never see null.
        this.referenceUri = referenceUri == null ? "" : referenceUri;
        this.start = start;
        this.length = length;
    }

    /**
     * Merges only when both references resolve to the same string and one range ends where the
     * other begins, in either order; the result keeps the lower start. For example, start 0 length
     * 100 with start 100 length 50 gives start 0 length 150, and if the later range has length -1
     * the merge has -1 too. An open-ended range can only be the later one. Non-adjacent or
     * overlapping ranges return null.
     */
    public RangedUri attemptMerge(RangedUri other, String baseUri) {
        String resolvedUri = resolveUriString(baseUri);
        if (other == null || !resolvedUri.equals(other.resolveUriString(baseUri))) {
            return null;
        }
        RangedUri result;
        if (length != -1L && start + length == other.start) {
            result =
                    new RangedUri(
                            resolvedUri,
                            start,
                            other.length == -1L ? -1L : (length + other.length));
        } else if (other.length != -1L && other.start + other.length == start) {
            result =
                    new RangedUri(
                            resolvedUri,
                            other.start,
                            length == -1L ? -1L : (other.length + length));
        } else {
            result = null;
        }
        return result;
    }

    public String resolveUriString(String baseUri) {
        return UriPaths.resolve(baseUri, referenceUri);
    }

    public Uri toUri(String baseUri) {
        return UriPaths.resolveToUri(baseUri, referenceUri);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        RangedUri rangedUri = (RangedUri) other;
        return start == rangedUri.start
                && length == rangedUri.length
                && referenceUri.equals(rangedUri.referenceUri);
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that really is 0 is recomputed on every call. The
        // casts keep only the low 32 bits of start and length.
        if (hashCache == 0) {
            int result = 17;
            result = 31 * result + (int) start;
            result = 31 * result + (int) length;
            result = 31 * result + referenceUri.hashCode();
            hashCache = result;
        }
        return hashCache;
    }

    @Override
    public String toString() {
        return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length + ")";
    }
}
