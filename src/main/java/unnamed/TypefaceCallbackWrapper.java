/*
 * Forwards font load results to an Applier. On success it passes the loaded typeface, and on
 * failure the fallback typeface given at construction.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallbackWrapper extends TypefaceCallback {
    public final Typeface typeface;
    public boolean cancelled;
    public final Applier applier;

    public TypefaceCallbackWrapper(Applier applier, Typeface typeface) {
        this.typeface = typeface;
        this.applier = applier;
    }

    public final void applyIfActive(Typeface typeface) {
        // After cancel(), neither outcome reaches the applier, so a late result for a dropped
        // request is ignored.
        if (!this.cancelled) {
            applier.apply(typeface);
        }
    }

    @Override
    public void onFontLoadFailed(int errorCode) {
        applyIfActive(typeface);
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean isSystemFallback) {
        applyIfActive(typeface);
    }

    public void cancel() {
        this.cancelled = true;
    }

    public interface Applier {
        void apply(Typeface typeface);
    }
}
