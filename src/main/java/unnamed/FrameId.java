/*
 * Boxed wrapper around a long frame id in the style of a Kotlin inline class: the static Impl
 * methods work on the raw long, and the instance methods delegate to them with the stored id.
 */
package unnamed;

public final class FrameId {
    public final long id;

    public static boolean equalsImpl(long j, Object obj) {
        // Equal only to another FrameId with the same id; a bare Long never matches.
        return (obj instanceof FrameId) && j == ((FrameId) obj).unboxImpl();
    }

    public static final boolean equalsImpl0(long j, long j2) {
        return j == j2;
    }

    public static int hashCodeImpl(long j) {
        return Long.hashCode(j);
    }

    public static String toStringImpl(long j) {
        // For example, id 42 gives "Frame-42".
        return "Frame-" + j;
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.id, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.id);
    }

    public final long unboxImpl() {
        return this.id;
    }

    @Override
    public String toString() {
        return toStringImpl(this.id);
    }

    public FrameId(long j) {
        this.id = j;
    }

    /**
     * Returns the value unchanged; no range check applies.
     */
    public static long constructorImpl(long j) {
        return j;
    }

    public static final FrameId boxImpl(long j) {
        return new FrameId(j);
    }
}
