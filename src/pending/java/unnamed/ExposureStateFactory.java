/*
 * Supplies ExposureState instances built by ComponentFactory8.newExposureState from the owner,
 * settings and theme.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class ExposureStateFactory implements ObjectProvider<ExposureState> {
    /**
     * Passes the new ExposureState through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static ExposureState create(LifecycleOwner owner, MinimalVolumeSetting settings, ThemeViewModel theme) {
        // Dagger's checkNotNullFromProvides throws NullPointerException when the factory returns
        // null.
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory8.newExposureState(owner, settings, theme));
    }
}
