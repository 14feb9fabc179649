package unnamed;

import android.content.Context;

public abstract class DualSourceProvider {
    /**
     * Always returns a DualSourceImpl built from the four arguments.
     */
    public static DualSourceProvider create(Context context, TimeSource primary, TimeSource secondary, String key) {
        return new DualSourceImpl(context, primary, secondary, key);
    }

    public abstract TimeSource getPrimary();

    public abstract Context getContext();

    public abstract String getKey();

    public abstract TimeSource getSecondary();
}
