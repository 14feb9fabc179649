/*
 * Holds two static constants, an IntReference from ReferenceFactory.ofInt(0) and the CameraX
 * OptionPriority OPTIONAL, each returned by a static getter.
 */
package unnamed;

import androidx.camera.core.impl.Config;

public final class DefaultConfigs {
    public static final IntReference DEFAULT_CONFIG = ReferenceFactory.ofInt(0);
    public static final Config.OptionPriority DEFAULT_MODE;

    public static final Config.OptionPriority getDefaultMode() {
        return DEFAULT_MODE;
    }

    public static final IntReference getDefaultConfig() {
        return DEFAULT_CONFIG;
    }

    static {
        DEFAULT_MODE = Config.OptionPriority.OPTIONAL;
    }
}
