/*
 * Contract for code that keeps a card-like view's background color, elevation, maximum elevation,
 * corner radius, minimum size, padding and shadow on a ViewDrawableHolder. Every operation except
 * reset takes the holder it acts on, and initialize also receives a Context, a ColorStateList and
 * three float values.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardDelegate {
    ColorStateList getBackgroundColor(ViewDrawableHolder viewDrawableHolder);

    float getElevation2(ViewDrawableHolder viewDrawableHolder);

    float getMaxElevation(ViewDrawableHolder viewDrawableHolder);

    float getMinHeight(ViewDrawableHolder viewDrawableHolder);

    float getMinWidth(ViewDrawableHolder viewDrawableHolder);

    float getRadius(ViewDrawableHolder viewDrawableHolder);

    void initialize(ViewDrawableHolder viewDrawableHolder, Context context, ColorStateList colorStateList, float f, float f2, float f3);

    void onPreventCornerOverlap(ViewDrawableHolder viewDrawableHolder);

    void reset();

    void setBackgroundColor(ViewDrawableHolder viewDrawableHolder, ColorStateList colorStateList);

    void setElevation2(ViewDrawableHolder viewDrawableHolder, float f);

    void setMaxElevation(ViewDrawableHolder viewDrawableHolder, float f);

    void setRadius(ViewDrawableHolder viewDrawableHolder, float f);

    void updatePadding(ViewDrawableHolder viewDrawableHolder);

    void updateShadow(ViewDrawableHolder viewDrawableHolder);
}
