/*
 * Measures the given rectangle with the supplied RectMeasurer and passes that width, along with
 * the path builder, height and weight, on to drawAt.
 */
package unnamed;

import android.graphics.RectF;

public class CanvasDrawer {

    public void drawWithMeasurer(PathBuilder tracer, float height, float weight, RectF sizeProducer, RectMeasurer widthMeasurer) {

        float imageWidth = widthMeasurer.measure(sizeProducer);
        drawAt(tracer, height, weight, imageWidth);
    }

    public void drawAt (PathBuilder tracer, float height, float weight, float width) {
        throw null;
    }
}
