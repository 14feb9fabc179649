/*
 * Declares an empty final class SentinelHolder with no members.
 */
package unnamed;

public final class SentinelHolder {}
