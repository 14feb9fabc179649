/*
 * Holds five integer resource identifiers as compile-time constants, named id1 to id5.
 */
package unnamed;

public final class ResourceIds25 {
	public static final int id1 = 2131952768;
	public static final int id2 = 2131952344;
	public static final int id3 = 2131952405;
	public static final int id4 = 2131955628;
	public static final int id5 = 2131952663;
}
