package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/**
 * Progress bar drawables made from a fill drawable.
 */
public final class ProgressDrawables {

    private ProgressDrawables() {
    }

    /**
     * The fill clipped to the bar's progress (android.R.id.progress), over the background
     * (android.R.id.background) when one is given.
     */
    public static Drawable createProgressDrawable(Resources resources, int fillRes, Drawable background) {
        Drawable fill = new ClipDrawable(resources.getDrawable(fillRes), Gravity.START, ClipDrawable.HORIZONTAL);
        if (background == null) {
            LayerDrawable layers = new LayerDrawable(new Drawable[]{fill});
            layers.setId(0, android.R.id.progress);
            return layers;
        }
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, fill});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        return layers;
    }
}
