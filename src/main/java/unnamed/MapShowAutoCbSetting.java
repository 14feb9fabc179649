/*
 * A boolean setting whose preference key and fallback come from string resources and whose
 * readBoolean is fixed at false. Adding an item hands it to the parent first, and the injected use
 * case clears its repository only when that item is a BaseEntry.
 */
package unnamed;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class MapShowAutoCbSetting extends BooleanPreference {
	public final RepositoryClearer useCase;

	@Override
	public String getKey2() {
		String s = resources.getString(R.string.settings_map_show_autocb_key);
		Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
		return s;
	}

	@Override
	public boolean readBoolean() {
		return false;
	}

	@Override
	public void addItem(NamedItem2 item) {
		Intrinsics.checkNotNull(item, "item");
		super.addItem(item);
		// Clearing runs after super.addItem has handled the item; any other NamedItem2 kind leaves
		// the repository untouched.
		if (item instanceof BaseEntry) {
			useCase.clearRepository();
		}
	}

	@Override
	public String getFallbackKey() {
		String s = resources.getString(R.string.settings_map_show_autocb_default_value);
		Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
		return s;
	}

	public MapShowAutoCbSetting(RepositoryClearer mapShowAutoCbPreferenceChangedUseCase, PreferenceStore4 sharedPreferences, ResourceAccessor resourceProvider) {
		super(sharedPreferences, resourceProvider);
		Intrinsics.checkNotNull(mapShowAutoCbPreferenceChangedUseCase, "mapShowAutoCbPreferenceChangedUseCase");
		Intrinsics.checkNotNull(sharedPreferences, "sharedPreferences");
		Intrinsics.checkNotNull(resourceProvider, "resourceProvider");
		this.useCase = mapShowAutoCbPreferenceChangedUseCase;
	}
}
