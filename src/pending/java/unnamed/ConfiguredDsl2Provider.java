/*
 * Static factory that builds a ConfiguredDsl2 through ModelFactory7.create and throws if that call
 * returns null.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class ConfiguredDsl2Provider implements ObjectProvider<ConfiguredDsl2> {

    public static ConfiguredDsl2 get(LifecycleOwner lifecycleHost, ConfigSource configSource, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ModelFactory7.create(lifecycleHost, configSource, themeViewModel));
    }
}
