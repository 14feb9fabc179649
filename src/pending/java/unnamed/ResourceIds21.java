/*
 * Copies three view IDs from R.id into static constants, set once when the class initializes.
 */
package unnamed;

public final class ResourceIds21 {
	public static final int resourceIdFirst;
	public static final int resourceIdSecond;
	public static final int resourceIdThird;

	static {
	   resourceIdFirst = R.id.bottom_container;
	   resourceIdSecond = R.id.route_status_bottom_view;
	   resourceIdThird = R.id.container;
	}
}
