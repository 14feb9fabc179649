/*
 * Pairs a fixed enabled flag with an optional Configuration. The one-argument constructor leaves
 * newConfig null, while the two-argument one throws on a null configuration.
 */
package unnamed;

import android.content.res.Configuration;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a flag and, optionally, the new configuration.
 */
public final class ConfigChange {
    public final boolean enabled;
    public Configuration newConfig;

    public ConfigChange(boolean enabled) {
        this.enabled = enabled;
    }

    public ConfigChange(boolean enabled, Configuration newConfig) {
        this(enabled);
        Intrinsics.checkNotNull(newConfig, "newConfig");
        this.newConfig = newConfig;
    }

    public final boolean getEnabled() {
        return enabled;
    }


}
