/*
 * Main map cloud option whose items come from the cloud provider. Its subtitle shows the session
 * value, or a fixed resource string when that value is empty. Selecting an item whose value does
 * not parse as true also shows the fixed string. Resetting re-applies the provider's current cloud
 * and restores the session-based subtitle. A click calls onBatteryLow.
 */
package pl.galnovex.common.settings.mapcloud.viewmodel;

import android.text.TextUtils;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.CloudEvent;
import unnamed.MapCloudSession;
import unnamed.CloudProvider;
import unnamed.LogTags;
import unnamed.ObservableValue;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.SelectDirection;
import unnamed.SettingValue;
import unnamed.NavigationActions;

public class MapCloudOptionViewModel extends ClickableOptionWithItemsViewModel {
	private final String tag = LogTags.getTag(this);

	private final NavigationActions callback;
	private final int offset;
	private final MapCloudSession cloudInfo;
    CloudProvider cloudProvider;

	private final ObservableValue<CloudEvent> observers = new ObservableValue<>();

	final ResourceAccessor resources;

	public MapCloudOptionViewModel(CloudProvider cloudProvider, ResourceAccessor resourceProvider, ProviderRegistry schedulers, NavigationActions callback,
								   MapCloudSession info, int offset) {
		// resolveSubtitle is static because it runs in the super(...) arguments, before this
		// object's fields exist.
		super(resourceProvider.getString(R.string.settings_map_cloud), resolveSubtitle(info, resourceProvider), cloudProvider, schedulers);

		this.callback = callback;
		this.offset = offset;
		this.cloudInfo = info;
		this.resources = resourceProvider;
        this.cloudProvider = cloudProvider;

	}

	/**
	 * null and "" both fall back to the resource string.
	 */
	private static String resolveSubtitle(MapCloudSession info, ResourceAccessor resourceProvider) {
		String title = info.getValue();
		return TextUtils.isEmpty(title) ? resourceProvider.getString(R.string.settings_map_cloud_subtitle) : title;
	}

	@Override
	public void onClick() {
		callback.onBatteryLow();
	}

	@Override
	public int getPosition() {
		return SettingsOrder.MAP_CLOUD.ordinal() + offset;
	}

    @Override
    public void selectItem(OptionItem item, SelectDirection direction) {
	    super.selectItem(item, direction);
	    // cloudInfo and resources are still null while the superclass constructor runs. This guard
	    // skips subtitle updates for any selectItem call made during construction.
	    if(cloudInfo != null && resources != null) {
		    // The item must be a SettingValue<String>, or the unchecked cast throws.
		    // Boolean.parseBoolean returns true only for "true" in any letter case, and false for
		    // null or any other text.
		    boolean mapUpdate = Boolean.parseBoolean(((SettingValue<String>) item).getValue());

            if( !mapUpdate )  {
                subtitleLiveData.setValue(resources.getString(R.string.settings_map_cloud_subtitle));
            }
            else {
                subtitleLiveData.setValue(resolveSubtitle(cloudInfo, resources));
            }
	    }
    }

	@Override
	public void resetToDefault() {
		// Passes the provider its own current cloud, re-applying the present value.
		cloudProvider.setCloud(cloudProvider.getCloud());
		if(cloudInfo != null && resources != null) {
			// The same guard as in selectItem protects against null fields.
			subtitleLiveData.setValue(resolveSubtitle(cloudInfo, resources));
		}
	}
}
