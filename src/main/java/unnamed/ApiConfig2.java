package unnamed;

import pl.galnovex.automapa.R;

/**
 * The preference for the Map Cloud history sync.
 */
public class ApiConfig2 extends BooleanPreference {
	public final MapCloudSession cloudClient;

	public ApiConfig2(PreferenceStore4 preferences, ResourceAccessor resourceAccessor, MapCloudSession cloudClient) {
		super(preferences, resourceAccessor);
		this.cloudClient = cloudClient;
	}

	@Override
	public String getKey2() {
		return resources.getString(R.string.settings_map_cloud_history_key);
	}

	@Override
	public String getFallbackKey() {
		return resources.getString(R.string.settings_map_cloud_history_default_value);
	}

	/**
	 * As CloudFavoritesSetting, for the history: switching on waits for the running sync, switching
	 * off asks about the local history first.
	 */
	@Override
	public void addItem(NamedItem2 item) {
		super.addItem(item);
		if (item instanceof BaseEntry) {
			if (Boolean.valueOf(((BaseEntry) item).getValue())) {
				cloudClient.close();
			} else {
				cloudClient.select(AutoMapaWrapper.SearchScope.history);
			}
		}
	}
}
