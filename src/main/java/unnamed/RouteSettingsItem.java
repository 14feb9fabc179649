package unnamed;

import pl.galnovex.automapa.R;

public class RouteSettingsItem extends BaseStateViewModel {
    @Override
    public int getPosition() {
        // Reordering SettingKey shifts this value. For example, an ordinal of 3 with offset 2 gives
        // position 5.
        return SettingKey.ROUTE_TITLE.ordinal() + positionOffset;
    }

    public final int positionOffset;

    public RouteSettingsItem(ResourceAccessor resourceAccessor, ProviderRegistry automationHandler, int positionOffset) {
        super(resourceAccessor.getString(R.string.settings_route_window), automationHandler);

        this.positionOffset = positionOffset;
    }
}
