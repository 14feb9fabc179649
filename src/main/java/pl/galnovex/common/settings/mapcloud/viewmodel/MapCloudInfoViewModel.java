/*
 * Single-line clickable entry that shows the map cloud session value, or a fixed resource string
 * when that value is null or empty. A click calls the callback's onBreakpointReached. Its position
 * is the MAP_CLOUD slot of SettingsOrder plus offset.
 */
package pl.galnovex.common.settings.mapcloud.viewmodel;

import android.text.TextUtils;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.SingleLineClickableOptionViewModel;

import unnamed.HasPosition;
import unnamed.ProviderRegistry;
import unnamed.MapCloudSession;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class MapCloudInfoViewModel extends SingleLineClickableOptionViewModel implements HasPosition {
	private final int offset;
	private final NavigationActions callback;

	public MapCloudInfoViewModel(
			ResourceAccessor resourceProvider,
			ProviderRegistry schedulers,
			MapCloudSession info,
			NavigationActions callback,
			int offset
	) {
		// The subtitle is resolved once here, so later changes to the session value do not reach
		// this entry.
		super(resolveSubtitle(info, resourceProvider), schedulers);

		this.offset = offset;
		this.callback = callback;
	}

	/**
	 * Static because it runs inside the super(...) arguments, before any field is set.
	 * TextUtils.isEmpty treats null and "" alike, so both fall back to the resource string.
	 */
	private static String resolveSubtitle(MapCloudSession info, ResourceAccessor resourceProvider) {
		String title = info.getValue();
		return TextUtils.isEmpty(title) ? resourceProvider.getString(R.string.settings_map_cloud_subtitle) : title;
	}

	@Override
	public int getPosition() {
		return SettingsOrder.MAP_CLOUD.ordinal() + offset;
	}

	public void onClick() {
		callback.onBreakpointReached();
	}
}
