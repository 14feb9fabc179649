/*
 * Settings-list entry that passes fixed title and subtitle string resources and its use case up to
 * LocalizedItem, sends clicks to the inherited resource's onIconClicked, and reports its position
 * from a SettingKey constant.
 */
package unnamed;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class AutoCbSettingItem extends LocalizedItem<MapShowAutoCbSetting> {

	public AutoCbSettingItem(ResourceAccessor resourceProvider, NavigationActions settingsNavigator, MapShowAutoCbSetting useCase, ProviderRegistry appSchedulers) {
		super(
				resourceProvider,
				R.string.settings_map_show_autocb,
				R.string.aam_settings_show_autocb_subtitle,
				settingsNavigator,
				useCase,
				appSchedulers
		);
		// These null checks run after super, so the superclass has already received the arguments
		// before a null one is rejected.
		Intrinsics.checkNotNull(resourceProvider, "resourceProvider");
		Intrinsics.checkNotNull(settingsNavigator, "settingsNavigator");
		Intrinsics.checkNotNull(useCase, "useCase");
		Intrinsics.checkNotNull(appSchedulers, "appSchedulers");
	}

	@Override
	public void onClick() {
		resource.onIconClicked();
	}

	@Override
	public int getPosition() {
		// The position follows the enum order, so reordering the SettingKey constants moves this
		// entry.
		return SettingKey.VISIBLE_ELEMENTS_AUTOCB.ordinal();
	}
}
