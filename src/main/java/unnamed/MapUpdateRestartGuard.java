/*
 * Holds a Cleanable setting, rejecting null at construction, and releases that setting each time
 * apply() is called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MapUpdateRestartGuard {
    public final Cleanable setting;

    public MapUpdateRestartGuard(Cleanable mapUpdateAfterRestartSetting) {
        Intrinsics.checkNotNull(mapUpdateAfterRestartSetting, "mapUpdateAfterRestartSetting");
        this.setting = mapUpdateAfterRestartSetting;
    }

    public final void apply() {
        this.setting.release();
    }
}
