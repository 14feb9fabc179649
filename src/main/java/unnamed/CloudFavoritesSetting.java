/*
 * Boolean preference whose key and default value come from string resources, and which switches
 * the favorites storage each time a value item is added.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class CloudFavoritesSetting extends BooleanPreference {
	public final MapCloudSession favoritesStorage;

	public CloudFavoritesSetting(PreferenceStore4 preferences, ResourceAccessor resourceAccessor, MapCloudSession favoritesStorage) {
		super(preferences, resourceAccessor);
		this.favoritesStorage = favoritesStorage;
	}

	@Override
	public String getKey2() {
		return resources.getString(R.string.settings_map_cloud_favorites_key);
	}

	@Override
	public String getFallbackKey() {
		return resources.getString(R.string.settings_map_cloud_favorites_default_value);
	}

	@Override
	public void addItem(NamedItem2 item) {
		super.addItem(item);
		// Only BaseEntry items carry a value; any other item is stored by super without touching
		// favoritesStorage.
		if (item instanceof BaseEntry) {
			// Boolean.valueOf is true only for "true" in any letter case, so "true" closes the
			// session and any other text, null included, selects the favorites scope.
			if (Boolean.valueOf(((BaseEntry) item).getValue())) {
				favoritesStorage.close();
			} else {
				favoritesStorage.select(AutoMapaWrapper.SearchScope.favorites);
			}
		}
	}
}
