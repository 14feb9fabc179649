/*
 * Contract for measuring a PathSegment's length, with a second method that takes an extra float
 * argument.
 */
package unnamed;

import androidx.core.graphics.PathSegment;

public interface PathMeasurer {
    float measureLength(PathSegment segment);

    float measureLengthAt(PathSegment segment, float f);
}
