/*
 * Groups Android framework attribute ids into arrays and names integer positions within them, so
 * the results of an attribute lookup can be read by index.
 */
package unnamed;

public final class AttrIndexes
{
	public final static int ID_INDEX;
	public final static int TAG_INDEX;
	public final static int NAME_INDEX;
	public final static int ID_INDEX_ALT;
	public final static int TAG_INDEX_ALT;
	public final static int[] ATTRS_NAME_ID_TAG = new int[] {
			android.R.attr.name,
			android.R.attr.id,
			android.R.attr.tag
	};

	static  {
		ID_INDEX = 0;
		TAG_INDEX = 2;
		NAME_INDEX = 0;
		ID_INDEX_ALT = 1;
		TAG_INDEX_ALT = 1;
	}

	/**
	 * Here tag sits at position 1, the slot TAG_INDEX_ALT holds.
	 */
	public final static int[] ATTRS_NAME_TAG = new int[] {
			android.R.attr.name,
			android.R.attr.tag
	};
}
