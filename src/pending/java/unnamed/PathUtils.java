/*
 * Helpers that turn sampled cubic segments into an android Path and map packed point data through
 * a Matrix. toPath fills the Path it is given from cubicPath.sample and returns that same
 * instance.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.List;
import androidx.core.graphics.PathSegment;

public final class PathUtils {

    // Rebuilds the path from cubic segments, moving to the start of the first one.
    public static final void fillPath(Path path, List<? extends PathSegment> segments) {
        // rewind clears the path's contents while keeping its allocated storage for reuse.
        path.rewind();
        int size = segments.size();
        boolean first = true;
        for (int i = 0; i < size; i++) {
            PathSegment segment = segments.get(i);
            if (first) {
                path.moveTo(segment.getStartX(), segment.getStartY());
                first = false;
            }
            // Only the first segment's start point is used; each later cubic continues from the
            // previous end, so segments are expected to be contiguous.
            path.cubicTo(segment.getControl1X(), segment.getControl1Y(), segment.getControl2X(), segment.getControl2Y(), segment.getEndX(), segment.getEndY());
        }

        // The contour is closed back to the first start point.
        path.close();
    }

    public static final Path toPath(CubicPath cubicPath, float f, Path path) {
        fillPath(path, cubicPath.sample(f));

        return path;
    }

    public static final FloatPathData transform(FloatPathData pathData, final Matrix matrix) {
        // A single two-element buffer is reused for every point, so this mapper must not be
        // invoked concurrently.
        final float[] points = new float[2];
        return pathData.map(new PointMapper() {

            @Override
            public final long map(float x, float y) {
                points[0] = x;
                points[1] = y;
                matrix.mapPoints(points);
                return FloatPair.pack(points[0], points[1]);
            }
        });
    }
}
