/*
 * Settings row for how often the speed-limit warning repeats, offering four choices, with its
 * enabled state following another setting's flow.
 */
package unnamed;

import pl.galnovex.automapa.R;

/** @noinspection rawtypes*/
public class SpeedLimitRepeatOption extends LocalizedItem<SpeedLimitRepeatSetting> {
    public SpeedLimitRepeatOption(ResourceAccessor resources, NavigationActions routeManagerActions, SpeedLimitRepeatSetting speedLimitRepeatSetting, SoundSpeedLimitWarningSetting toSetListener, ProviderRegistry schedulerProvider) {
        super(resources, R.string.settings_sound_speed_limit_exceeded_repeat_title, R.string.settings_sound_speed_limit_exceeded_repeat_subtitle, routeManagerActions, speedLimitRepeatSetting, schedulerProvider);
        // Each value the warning setting emits updates enabled, and the subscription is handed to
        // addDisposable.
        addDisposable(toSetListener.getFlow().subscribe(item -> selectSilently(item)));
    }

    private void selectSilently(NamedItem2 item) throws Exception {
        // A non-BaseEntry item throws ClassCastException; parseBoolean gives true only for "true"
        // in any letter case, and false otherwise.
        enabled.setValue(Boolean.parseBoolean(((BaseEntry) item).getValue()));
    }

    @Override
    public int count() {
        return 4;
    }

    @Override
    public void onClick() {
        resource.onXmlParsed();
    }

    @Override
    public int getPosition() {
        return SettingKey.SPEED_EXCEEDED_WARN_REPEAT.ordinal();
    }
}
