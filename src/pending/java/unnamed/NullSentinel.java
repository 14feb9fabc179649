/*
 * Holds three distinct LockMarker instances labelled NULL, UNINITIALIZED and DONE as shared
 * constants.
 */
package unnamed;

public final class NullSentinel {

    public static final LockMarker NULL_MARKER = new LockMarker("NULL");

    public static final LockMarker UNINITIALIZED_MARKER = new LockMarker("UNINITIALIZED");

    public static final LockMarker DONE_MARKER = new LockMarker("DONE");

}
