/*
 * Exposes a Drawable's alpha as an Integer Property, so property animators can read and write it
 * through the shared ALPHA instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable object) {
        return object.getAlpha();
    }

    @Override
    public void set(Drawable object, Integer value) {
        // Drawable alpha runs from 0 to 255; the boxed value is unboxed here.
        object.setAlpha(value);
    }
}
