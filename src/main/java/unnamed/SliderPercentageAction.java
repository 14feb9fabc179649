/*
 * Holds a zoom-slider percentage and an optional focus point. When the task runs, it passes them
 * to the AutoMapa object from GpsStateAwareApplication.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.graphics.PointF;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * notify backend about zoom change by percentage
 */
public class SliderPercentageAction extends ActionTask {

    public float sliderPercentage;
    public PointF focusPoint;

    public SliderPercentageAction(float sliderPercentage, PointF focusPoint) {
        this.sliderPercentage = sliderPercentage;
        this.focusPoint = focusPoint;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy context, RenderingListener mapViewPort, DelayProvider delay) {
        // Hands the same three arguments to the inherited applyStrategy unchanged.
        applyStrategy(context, mapViewPort, delay);
    }

    @Override
    public void runInNativeThread() {
        // With no focus point, the move is reported without coordinates.
        if (focusPoint != null) {
            // Math.round rounds half up, so a focus of (10.5, 20.4) is sent as 11 and 20.
            int focusX = Math.round(focusPoint.x);
            int focusY = Math.round(focusPoint.y);
            GpsStateAwareApplication.getAutoMapa().onZoomSliderMoveAt(sliderPercentage, focusX, focusY);
        } else {
            GpsStateAwareApplication.getAutoMapa().onZoomSliderMove(sliderPercentage);
        }
    }

    @Override
    public String toString() {
        // The text leaves out the focus point.
        return getClass().getSimpleName() + " sliderPercentage: " + sliderPercentage;
    }



}
