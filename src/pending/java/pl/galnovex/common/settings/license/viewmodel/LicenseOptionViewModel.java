/*
 * License option whose items come from the license manager, with a resource title and an empty
 * subtitle. Left and right moves cycle through the items with wrap-around. After each move the new
 * selection is reported to the license manager with a false flag. A click calls onBeaconSent. Its
 * position is the LICENSE slot of SettingsOrder with no offset.
 */
package pl.galnovex.common.settings.license.viewmodel;

import java.util.List;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.LicenseManager;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SelectDirection;
import unnamed.NavigationActions;

public class LicenseOptionViewModel extends ClickableOptionWithItemsViewModel {

	private final NavigationActions callback;
	private final LicenseManager licenseManager;

	public LicenseOptionViewModel(
			LicenseManager licenseManager,
			ResourceAccessor resourceProvider,
			ProviderRegistry schedulers,
			NavigationActions callback) {
		super(
				resourceProvider.getString(R.string.settings_map_cloud_licenses),
				"",
				licenseManager,
				schedulers
		);
		this.callback = callback;
		this.licenseManager = licenseManager;
	}

	@Override
	public void onClick() {
		callback.onBeaconSent();
	}

	@Override
	public int getPosition() {
		return SettingsOrder.LICENSE.ordinal();
	}

	@Override
	public void selectPrevious() {
		List<OptionItem> items = getItems().getValue();
		// Java's % keeps the dividend's sign, so with 3 items index 0 gives (0 - 1) % 3 = -1,
		// which the next line turns into 2. An item missing from the list gives indexOf -1, then
		// -2, then 1. An empty list divides by zero and throws.
		int index = (items.indexOf(getSelectedItem().getValue()) - 1) % items.size();
		selectItem(items.get((index < 0) ? (index + items.size()) : index), SelectDirection.LEFT);
		// The selection is read again after selectItem, so the manager gets the item that is now
		// selected.
		licenseManager.setSelected(getSelectedItem().getValue(), false);
	}

	@Override
	public void selectNext() {
		List<OptionItem> items = getItems().getValue();
		// From the last index 2 of 3 items, 3 % 3 wraps to 0. An item missing from the list gives
		// -1 + 1 = 0, the first item.
		selectItem(items.get((items.indexOf(getSelectedItem().getValue()) + 1) % items.size()), SelectDirection.RIGHT);
		licenseManager.setSelected(getSelectedItem().getValue(), false);
	}
}
