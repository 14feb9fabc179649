/*
 * Option with selectable items for one lector, identified by key. Two subscriptions drive it. On
 * each selection change it is enabled only if the selected value equals key, and it returns to its
 * first item when another value is selected. On each key change from the settings source it also
 * returns to its first item. A click passes key to onGroupSelected.
 */
package pl.galnovex.common.settings.lector;

import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.LectorSettings;
import unnamed.OptionItem;
import unnamed.SelectDirection;
import unnamed.NavigationActions;

public class LectorOptionViewModel extends ClickableOptionWithItemsViewModel {
	private final String key;
	private final NavigationActions callback;
	private final int position;

	public LectorOptionViewModel(
		LectorSettings lectorSettings,
		String title,
		String subtitle,
		String key,
		ProviderRegistry schedulers,
		NavigationActions callback,
		int position
	) {
		super(title, subtitle, lectorSettings, schedulers);

		this.callback = callback;
		this.position = position;
		this.key = key;

		// The lambda captures the constructor's key argument, not the field, though both hold the
		// same value.
		addSubscription(lectorSettings.observeSelection().subscribe((selected) -> onItemSelected(key, selected)));
		addSubscription(lectorSettings.getSource().keyChanges().subscribe(this::selectFirstItem));
	}

	private void onItemSelected(String key, String selected) {
		// selected must not be null, because equals is called on it.
		setEnabled(selected.equals(key));
		resetIfChanged(key, selected);
	}

	private void selectFirstItem(String key) {
		// The key argument is ignored, so any key change resets. The items list must already be
		// set and non-empty, or get(0) fails.
		OptionItem first = getItems().getValue().get(0);
		selectItem(first, SelectDirection.SILENT);
	}

	@Override
	public int getViewType() {
		return 4;
	}

	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public void onClick() {
		callback.onGroupSelected(key);
	}

	private void resetIfChanged(String key, String selected) {
		// When the selection equals key, the current item is kept.
		if(!selected.equals(key)) {
			selectItem(getItems().getValue().get(0), SelectDirection.SILENT);
		}
	}
}
