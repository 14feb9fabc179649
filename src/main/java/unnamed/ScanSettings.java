/*
 * A settings row for avoiding U-turns, titled and subtitled from string resources and backed by
 * the given setting; its list position follows the AVOID_U_TURNS key, and clicks go to the
 * navigator's onTrafficToggled.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row for avoiding U-turns; a click opens the option's details.
 */
public class ScanSettings extends SelectableItemsViewModel {
    public final NavigationActions navigator;
    public final int positionOffset;

    public ScanSettings(ResourceAccessor resources, RouteOverburdenToAvoidReverseSetting setting, ProviderRegistry registry, NavigationActions navigator, int positionOffset) {
        super(resources.getString(R.string.settings_avoid_u_turns_title), resources.getString(R.string.settings_avoid_u_turns_subtitle), setting, registry);
        this.navigator = navigator;
        this.positionOffset = positionOffset;
    }

    @Override
    public int getPosition() {
        // The key's ordinal shifted by positionOffset: an ordinal of 3 with an offset of 2 would
        // give position 5.
        return SettingKey.AVOID_U_TURNS.ordinal() + this.positionOffset;
    }

    @Override
    public void onClick() {
        this.navigator.onTrafficToggled();
    }
}
