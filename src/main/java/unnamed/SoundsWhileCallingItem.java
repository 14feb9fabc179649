/*
 * Settings row for sounds while calling. Its title and subtitle come from string resources, and
 * the option and registry are passed to SelectableItemsViewModel. A click calls onCompassToggled
 * on the navigation actions. The row's position is the ordinal of SettingKey.SOUNDS_WHILE_CALLING,
 * so reordering that enum moves the row.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SoundsWhileCallingItem extends SelectableItemsViewModel {
    public final NavigationActions callback;

    public SoundsWhileCallingItem(SoundsWhileCallingOption soundsWhileCallingOption, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, NavigationActions navigationActions) {
        super(resourceAccessor.getString(R.string.settings_sounds_while_calling_title),
                resourceAccessor.getString(R.string.settings_sounds_while_calling_subtitle),
                soundsWhileCallingOption,
                providerRegistry);
        callback = navigationActions;
    }

    @Override
    public void onClick() {
        callback.onCompassToggled();
    }

    @Override
    public int getPosition() {
        return SettingKey.SOUNDS_WHILE_CALLING.ordinal();
    }
}
