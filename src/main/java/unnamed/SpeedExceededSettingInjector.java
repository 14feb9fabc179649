/*
 * Dagger injector for SpeedExceededSettingActivity, with an abstract Builder bound to the same
 * activity type.
 */
package unnamed;

import dagger.android.AndroidInjector;

import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;

public interface SpeedExceededSettingInjector extends AndroidInjector<SpeedExceededSettingActivity> {

	abstract class Builder extends AndroidInjector.Builder<SpeedExceededSettingActivity> {
	}

}
