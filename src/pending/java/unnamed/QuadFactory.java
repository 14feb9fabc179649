/*
 * Builds a PathSegment from eight coordinates passed as one float array, in the order x0, y0, x1,
 * y1, x2, y2, x3, y3.
 */
package unnamed;

import androidx.core.graphics.PathSegment;

public final class QuadFactory {

    public static final PathSegment ofCorners(float x0, float y0,
                                              float x1, float y1,
                                              float x2, float y2,
                                              float x3, float y3) {
        return new PathSegment(new float[]{x0, y0, x1,
                y1, x2, y2, x3, y3});
    }
}
