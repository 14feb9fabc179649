/*
 * Attribute array and index for reading android:orientation from styled attributes.
 */
package unnamed;

public final class OrientationStyleable {
	public static final int[] ORIENTATION_ATTRS = new int[]{android.R.attr.orientation};
	public static final int ORIENTATION_INDEX = 0;
}
