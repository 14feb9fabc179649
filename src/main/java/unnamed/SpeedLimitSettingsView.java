package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Row of one vehicle speed limit (the item's text is the speed). The screen hands the navigator
 * over after creation; the row's click opens its input through it.
 */
public class SpeedLimitSettingsView extends BaseThemedViewModel {

    public SpeedLimitSettingsView(LifecycleOwner owner, SubscribingViewModel<?> item, ThemeViewModel theme) {
        super(item, owner, theme);
    }

    public void setSettingsNavigator(NavigationActions settingsNavigator) {
        ((SubscribingViewModel<?>) item).setDelegate(settingsNavigator);
    }
}
