/*
 * Three-line list row that uses the route_summary_list_item layout; each line getter returns one
 * of the three strings given at construction.
 */
package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.adapter.DefaultListHolder;

public class RouteSummaryItem extends DefaultListHolder {

	/**
	 * The fields are public and mutable, so later changes are returned by the line getters.
	 */
	public String packageName;
	public String secondLineText;
	public String thirdLineText;


	public RouteSummaryItem(String packageName, String secondLineText, String thirdLineText) {
		this.packageName = packageName;
		this.secondLineText = secondLineText;
		this.thirdLineText = thirdLineText;
	}

	@Override
	public String firstLine() {
		return packageName;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.route_summary_list_item;
	}

	@Override
	public int imageResource() {
		// Zero is never a valid Android resource id, so this row supplies no image id.
		return 0;
	}

	@Override
	public String secondLine() {
		return secondLineText;
	}

	@Override
	public String thirdLine() {
		return thirdLineText;
	}
}
