/*
 * Holds one process-wide on/off flag that starts false; the static AtomicBoolean is shared by
 * every instance, not only INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    public final boolean getEnabled() {
        return enabled.get();
    }

    public final void setEnabled(boolean value) {
        enabled.set(value);
    }
}
