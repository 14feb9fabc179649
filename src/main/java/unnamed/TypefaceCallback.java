package unnamed;

import android.graphics.Typeface;

/**
 * Receives a loaded typeface or a failure reason.
 */
public abstract class TypefaceCallback {
    public abstract void onFontLoaded(Typeface typeface, boolean hasCache);

    /**
     * Failure is reported as an int reason code, not an exception.
     */
    public abstract void onFontLoadFailed(int reason);
}
