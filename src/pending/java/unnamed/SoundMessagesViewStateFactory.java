/*
 * Obtains the route-distance sound setting for the sound-messages activity from
 * SoundSettingsFactories, then passes it through ProvisionChecks.wrap.
 */
package unnamed;

import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;

public final class SoundMessagesViewStateFactory implements ObjectProvider<RouteDistanceSoundSetting> {
    public static RouteDistanceSoundSetting create(SoundMessagesSettingsActivity activity, ViewModelFactory4 viewModelFactory) {
        return ProvisionChecks.wrap(SoundSettingsFactories.provideRouteDistanceSoundSetting(activity, viewModelFactory));
    }
}
