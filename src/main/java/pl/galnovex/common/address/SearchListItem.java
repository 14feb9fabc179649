/*
 * Abstract list holder for search entries; subclasses provide a hint message and flags controlling
 * special-info handling and visibility in results.
 */
package pl.galnovex.common.address;

import pl.galnovex.common.util.adapter.DefaultListHolder;

public abstract class SearchListItem extends DefaultListHolder {

	public abstract String getHintMessage();

	public abstract boolean isSpecialInfoItem();

	public abstract boolean isShowAllPlaceAddresses();

	public abstract boolean canBeDisplayedInSearchResults();

	public abstract boolean isCityCenterOrWholeStreet();
}
