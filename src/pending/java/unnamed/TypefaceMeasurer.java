/*
 * Keeps a TextPaint whose typeface comes from a FontFamily2 and caches the width and ascent of
 * text measured with it. The needsMeasure flag gates that cache: font loads, load failures and new
 * font families set it, and the next getWidth or getAscent recomputes both values. An optional
 * callback, held only weakly, is told when the font changes and supplies drawable state for the
 * paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TypefaceMeasurer {

    public interface Callback {

        void onFontUpdated();

        int[] getState();

        boolean onStateChange(int[] state);
    }

    public final TextPaint paint = new TextPaint(1);
    public FontFamily2 fontFamily;
    /**
     * Starts true so the first width or ascent request measures rather than returning the default
     * zeros.
     */
    public boolean needsMeasure = true;
    public float width;
    public float ascent;

    /**
     * Held weakly so this object does not keep its callback alive; every use checks get() for
     * null.
     */
    public WeakReference<Callback> callbackRef = new WeakReference<>(null);

    public final TypefaceCallback typefaceCallback = new TypefaceCallback() {

        @Override
        public void onFontLoadFailed(int reason) {
            updateNeedsMeasure(TypefaceMeasurer.this, true);

            Callback callback = callbackRef.get();
            if (callback != null) {
                callback.onFontUpdated();
            }
        }

        @Override
        public void onFontLoaded(Typeface typeface, boolean isFallbackFont) {
            // Loads of a fallback font are ignored; only the requested typeface triggers
            // remeasurement and a callback notification.
            if (!isFallbackFont) {
                updateNeedsMeasure(TypefaceMeasurer.this, true);

                Callback callback = callbackRef.get();
                if (callback != null) {
                    callback.onFontUpdated();
                }
            }
        }
    };

    public TypefaceMeasurer(Callback callback) {
        setCallback(callback);
    }

    public void setFontFamily(FontFamily2 fontFamily, Context context) {
        // Uses reference comparison, so passing the same object again does nothing, not even a
        // callback notification.
        if (this.fontFamily == fontFamily) {
            return;
        }

        this.fontFamily = fontFamily;

        // Passing null clears the family without loading anything, but the callback below is still
        // notified.
        if (fontFamily != null) {
            fontFamily.requestFont(context, paint, typefaceCallback);
            Callback callback = callbackRef.get();

            if (callback != null) {
                // The paint takes its drawable state from the callback between the requestFont and
                // loadFont calls.
                paint.drawableState = callback.getState();
            }

            fontFamily.loadFont(context, paint, typefaceCallback);
            needsMeasure = true;
        }

        Callback callback = callbackRef.get();
        if (callback != null) {
            callback.onFontUpdated();
            callback.onStateChange(callback.getState());
        }
    }

    public FontFamily2 getFontFamily() {
        return fontFamily;
    }

    public TextPaint getPaint() {
        return paint;
    }

    /**
     * The cache is not keyed by text: after getWidth of a, a later getWidth of abc returns the
     * same value until needsMeasure is set again.
     */
    public float getWidth(String text) {
        if (!needsMeasure) {
            return width;
        }

        measure(text);
        return width;
    }

    public float getAscent(String text) {
        if (!needsMeasure) {
            return ascent;
        }

        measure(text);
        return ascent;
    }

    /**
     * Requires fontFamily to have been set to a non-null value first, because no check is made
     * here.
     */
    public void applyFontTo(Context context) {
        fontFamily.loadFont(context, paint, typefaceCallback);
    }

    public void setCallback(Callback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    public void setNeedsMeasureFlag(boolean needsMeasure) {
        this.needsMeasure = needsMeasure;
    }

    public void markNeedsMeasure(boolean needsMeasure) {
        this.needsMeasure = needsMeasure;
    }

    /**
     * Both values come from the same text and the flag is then cleared, so getWidth and getAscent
     * share one measurement.
     */
    public final void measure(String text) {
        width = measureWidth(text);
        ascent = measureAscent(text);
        needsMeasure = false;
    }

    public final float measureWidth(CharSequence text) {
        if (text == null) {
            return 0f;
        }
        return paint.measureText(text, 0, text.length());
    }

    /**
     * The ascent comes from the paint's font metrics, so it depends on typeface and text size but
     * not on the characters; text matters only for the null check, which yields 0.
     */
    public final float measureAscent(String mText) {
        if (mText == null) return 0;

        final Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.abs(fm.ascent);
    }

    /**
     * Static helper used by the inner typeface callback; it returns the value it set.
     */
    public static boolean updateNeedsMeasure(TypefaceMeasurer renderer, boolean needsMeasure) {
        renderer.needsMeasure = needsMeasure;
        return needsMeasure;
    }

    public static WeakReference getCallbackRef(TypefaceMeasurer renderer) {
        return renderer.callbackRef;
    }
}
