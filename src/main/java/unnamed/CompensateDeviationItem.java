/*
 * Settings list row built from two localized strings, a GPS latency compensation preference and a
 * provider registry. Clicking it forwards to the navigation callback, and its list position is its
 * SettingKey slot shifted by an offset.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class CompensateDeviationItem extends SelectableItemsViewModel {

    public final NavigationActions callback;
    public final int positionOffset;

    public CompensateDeviationItem(ResourceAccessor resourceAccessor, GpsLatencyCompensationPreference preference, ProviderRegistry providerRegistry, NavigationActions callback, int positionOffset) {
        super(
                resourceAccessor.getString(R.string.settings_compensate_deviation_title),
                resourceAccessor.getString(R.string.settings_compensate_deviation_subtitle),
                preference,
                providerRegistry
        );
        this.callback = callback;
        this.positionOffset = positionOffset;
    }

    @Override
    public void onClick() {
        callback.onVolumeAdjustedCondition();
    }

    @Override
    public int getPosition() {
        // Example: if COMPENSATE_DEVIATION has ordinal 4 and positionOffset is 2, the row reports
        // 6; reordering the SettingKey constants moves the row.
        return SettingKey.COMPENSATE_DEVIATION.ordinal() + positionOffset;
    }
}
