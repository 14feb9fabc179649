/*
 * Wraps an AtomicBoolean so one boolean, set at construction, can be read and written atomically
 * from several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    public final AtomicBoolean flag;

    public final boolean isSet() {
        return this.flag.get();
    }

    public final void setFlag(boolean value) {
        this.flag.set(value);
    }

    public AtomicFlag(boolean initiate) {
        this.flag = new AtomicBoolean(initiate);
    }
}
