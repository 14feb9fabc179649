/*
 * Declares an empty public class BaseMarker3 with no members.
 */
package unnamed;

public class BaseMarker3 {}
