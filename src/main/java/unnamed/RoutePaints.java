/*
 * Holds two reusable Paint objects, one anti-aliased and one set to fill style, plus a background
 * color that ExpiringValue refetches from the application's map object.
 */
package unnamed;

import android.graphics.Paint;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmColor;

public class RoutePaints {

    /**
     * Field initializers run in declaration order and call the create methods below, which read no
     * fields.
     */
    public final Paint antiAliasPaint = createAntiAliasPaint();

    public final Paint fillPaint = createFillPaint();

    public final ExpiringValue<AmColor> colorCache =
            new ExpiringValue<>(3000L, () -> GpsStateAwareApplication.getAutoMapa().getBackgroundColor());

    public Paint getAntiAliasPaint() {
        return antiAliasPaint;
    }

    public final Paint createAntiAliasPaint() {
        Paint result = new Paint();
        result.setAntiAlias(true);
        return result;
    }

    public final Paint createFillPaint() {
        Paint result = new Paint();
        result.setStyle(Paint.Style.FILL);
        return result;
    }
}
