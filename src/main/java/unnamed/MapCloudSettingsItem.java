/*
 * A settings list row for the map cloud option. Its subtitle comes from buildSubtitle and the
 * cloud session: it is set on construction and refreshed on every selection and reset. A click is
 * handed to the navigation actions, and the row position is the MAP_CLOUD ordinal shifted by an
 * offset.
 */
package unnamed;

import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.PrefKeys;

public class MapCloudSettingsItem extends SelectableItemsViewModel {
    public final NavigationActions toggleHandler;
    public final int positionOffset;
    public final String itemTag = PrefKeys.objectTag(this);

    public final MapCloudSession cloudInfo;
    public final ResourceAccessor resources;
    public CloudControlPresenter holder;
    public final MutableValue<SingletonHolder> updates = new MutableValue<>();

    public MapCloudSettingsItem(CloudControlPresenter holder, ResourceAccessor resources,
                           ProviderRegistry vm, NavigationActions dl, MapCloudSession cloudInfo, int positionOffset) {
        super(resources.getString(R.string.settings_map_cloud),
                buildSubtitle(cloudInfo, resources), holder, vm);
        this.toggleHandler = dl;
        this.positionOffset = positionOffset;
        this.cloudInfo = cloudInfo;
        this.resources = resources;
        this.holder = holder;
    }

    /**
     * Order of precedence: the session's non-empty value first, then an empty string when the
     * session is visible, and otherwise the default cloud subtitle.
     */
    public static String buildSubtitle(MapCloudSession settingItem, ResourceAccessor resources) {
        String value = settingItem.getValue();
        if (!TextUtils.isEmpty(value))
            return value;
        else if (settingItem.isVisible())
            return "";
        else
            return resources.getString(R.string.settings_map_cloud_subtitle);
    }

    @Override
    public void select(NamedItem2 model, SelectDirection listener) {
        super.select(model, listener);
        // super stores the selection first, so it still takes effect when the session or the
        // resources are missing; only the subtitle update is skipped.
        if (cloudInfo == null || resources == null) return;
        // parseBoolean is true only for "true" in any letter case, so every other value shows the
        // default subtitle.
        boolean enabled = Boolean.parseBoolean(((BaseEntry)model).getValue());
        if (!enabled) {
            textData.postValue(resources.getString(R.string.settings_map_cloud_subtitle));
        }else{
            textData.postValue(buildSubtitle(cloudInfo, resources));
        }
    }

    @Override
    public void onClick() {
        this.toggleHandler.onBatteryLow();
    }

    @Override
    public int getPosition() {
        return SettingKey.MAP_CLOUD.ordinal() + positionOffset;
    }

    @Override
    public void resetToInitial() {
        // Re-emits the subject's current value so that its observers receive the stored state
        // again.
        holder.enabledSubject.onNext(holder.enabledSubject.getValue());
        if (cloudInfo == null || resources == null) return;
        textData.postValue(buildSubtitle(cloudInfo, resources));
    }
}
