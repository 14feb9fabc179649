/*
 * Builds an AutoRotateToDirectionSetting through ComponentFactory5 from the preference store and
 * resource accessor, and Dagger's checkNotNullFromProvides throws if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AutoRotateToDirectionSettingFactory implements ObjectProvider<AutoRotateToDirectionSetting> {

    public static AutoRotateToDirectionSetting create(PreferenceStore4 diSharedPrefs, ResourceAccessor diSessionInfo) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createAutoRotateToDirectionSetting(diSharedPrefs, diSessionInfo));
    }
}
