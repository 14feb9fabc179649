/*
 * Abstract search-list item that subclasses must back with a native id, native list position and
 * leaf, top and paging flags.
 */
package pl.galnovex.common.address;

public abstract class AddressModel extends SearchListItem {

	public abstract long getNativeId();

	public abstract boolean isSpecialItem();

	public abstract boolean representsPoi();

	public abstract int getPositionOnNativeList();

	public abstract boolean isOnTop();

	public abstract boolean isLeaf();

	public abstract boolean isPagingAvailable();
}
