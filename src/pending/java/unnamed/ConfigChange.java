package unnamed;

import android.content.res.Configuration;

/**
 * Holds a flag and, optionally, the new configuration.
 */
public final class ConfigChange {
    public final boolean enabled;
    public Configuration newConfig;

    public ConfigChange(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * newConfig must be non-null here; the one-argument constructor leaves it null.
     */
    public ConfigChange(boolean enabled, Configuration newConfig) {
        this(enabled);
        Preconditions6.checkNotNull(newConfig, "newConfig");
        this.newConfig = newConfig;
    }

    public final boolean getEnabled() {
        return enabled;
    }


}
