/*
 * Holds one Cleanable, which the constructor rejects if null, and clear() calls its clean method
 * once for each call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MapUpdateSetting {
    public final Cleanable setting;

    public MapUpdateSetting(Cleanable mapUpdateAfterRestartSetting) {
        Intrinsics.checkNotNullParameter(mapUpdateAfterRestartSetting, "mapUpdateAfterRestartSetting");
        this.setting = mapUpdateAfterRestartSetting;
    }

    public final void clear() {
        this.setting.clean();
    }
}
