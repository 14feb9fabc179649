/*
 * Turns a shape appearance into a closed Path by placing four corner shapes and four edge shapes
 * around a rectangle. Corner indexes run 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left.
 * appendEdge joins corner i to corner i+1 using the treatment selectEdgeTreatment returns for
 * index i. buildPath first prepares every corner shape and its transforms, then appends corner and
 * edge pairs in order, because each edge reads the following corner's prepared state. Edges that
 * need an inner clip or touch a corner go into a separate inner path, unioned into the output at
 * the end. The scratch paths and arrays are fields reused by every call, so one instance must
 * build one path at a time.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class CornerPathBuilder {

  /**
   * Used to receive specific shape drawing events reported by {@link #buildPath}.
   */
  public interface EdgeListener {
    /** Called when a corner is drawn with a {@link PathBuilder}. */
    void onCornerDrawn(PathBuilder pathBuilder, Matrix matrix, int cornerOffset);

    /** Called when an edge is drawn with a {@link PathBuilder}. */
    void onEdgeDrawn(PathBuilder edgePath, Matrix matrix, int cornerOffset);
  }

  /**
   * The JVM creates the shared instance once, when getInstance first loads InstanceHolder.
   */
  public static class InstanceHolder {
    public static final CornerPathBuilder instance = new CornerPathBuilder();
  }

  public static CornerPathBuilder getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Per-corner state, indexed 0 to 3. corners holds each corner shape in local coordinates.
   * startMatrices places a corner at its bounds point, and endMatrices places the following edge
   * at that corner's last point.
   */
  public final PathBuilder[] corners = new PathBuilder[4];
  public final Matrix[] startMatrices = new Matrix[4];
  public final Matrix[] endMatrices = new Matrix[4];
  /**
   * Scratch values, overwritten during each build.
   */
  public final PointF tmpPoint = new PointF();
  public final Path innerPath = new Path();
  public final Path clipRectPath = new Path();

  public final PathBuilder tmpCorner = new PathBuilder();
  public final float[] tmpPoints = new float[2];
  public final float[] tmpPointsNext = new float[2];

  public final Path edgePath = new Path();
  public final Path probePath = new Path();

  /**
   * When false, every edge is appended straight to the output and the inner path stays empty.
   */
  public boolean clipEnabled = true;

  public CornerPathBuilder() {
    for (int i = 0; i < 4; ++i) {
      corners[i] = new PathBuilder();
      startMatrices[i] = new Matrix();
      endMatrices[i] = new Matrix();
    }
  }

  /**
   * Writes the outline of the shape into {@code output}, without a listener and without
   * per-corner size overrides.
   *
   * @param shapeAppearance the appearance that supplies corner sizes, corners and edges
   * @param bounds the bounds of the shape
   * @param output the output path where this method will write the drawing instructions
   */
  public void buildPathSimple(
      ShapeAppearance shapeAppearance,
      float size,
      RectF bounds,
      Path output) {
    buildPathWithoutPoints(shapeAppearance,
        size,
        bounds,
        null,
        output);
  }
  /**
   * Like buildPathSimple but forwards a listener; corner sizes still come from the appearance.
   */
  public void buildPathWithoutPoints(
      ShapeAppearance shapeAppearance,
      float size,
      RectF bounds,
      EdgeListener listener,
      Path output) {


    buildPath(shapeAppearance,
        null,
        size,
        bounds,
        listener,
        output);
  }
  /**
   * Rewinds output and the scratch paths first, so output never keeps earlier content. A non-null
   * _corners gives one relative size per corner, read at indexes 0 to 3, in place of the
   * appearance's corner sizes.
   */
  public void buildPath(
      ShapeAppearance shapeAppearance,
      float[] _corners,
      float size,
      RectF bounds,
      EdgeListener listener,
      Path output) {
    output.rewind();
    innerPath.rewind();
    clipRectPath.rewind();
    clipRectPath.addRect(bounds, Path.Direction.CW);

    BuildParams buildParams = new BuildParams(shapeAppearance, size, bounds, listener, output);

    // Two loops are needed because appendEdge reads the corner and start matrix of the next index,
    // and edge 3 reads index 0. All four must therefore be prepared before anything is appended.
    for (int i = 0; i < 4; i++) {
      prepareCornerMatrices(buildParams, i, _corners);
      prepareEdgeMatrices(i);
    }

    for (int i = 0; i < 4; i++) {
      appendCorner(buildParams, i);
      appendEdge(buildParams, i);
    }

    output.close();
    innerPath.close();
    // The union runs only when some edge was clipped into the inner path.
    if (!innerPath.isEmpty()) {
      output.op(innerPath, Path.Op.UNION);
    }
  }

  public final void prepareCornerMatrices(BuildParams buildParams, int corner, float[] _corners) {
    RectMeasurer cornerSize = (_corners==null) ? cornerSizeFor(corner, buildParams.shapeAppearance) : new RelativeCornerSize(_corners[corner]);
    CanvasDrawer cornerTreatment = cornerTreatmentFor(corner, buildParams.shapeAppearance);
    // Draws the corner shape in local coordinates, with angle 90, into corners[corner].
    cornerTreatment.drawWithMeasurer(corners[corner], 90, buildParams.size, buildParams.bounds, cornerSize);

    final float cornerAngle = cornerAngle(corner);

    startMatrices[corner].reset();
    cornerPoint(corner, buildParams.bounds, tmpPoint);

    // setTranslate followed by preRotate rotates local points first, then moves them to the corner
    // point.
    startMatrices[corner].setTranslate(tmpPoint.x, tmpPoint.y);
    startMatrices[corner].preRotate(cornerAngle);
  }

  /**
   * Index 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 0.
   */
  public final float cornerAngle(int corner) {
    return (corner + 1) % 4 * 90;
  }

  public final void prepareEdgeMatrices(int edge) {
    // The edge transform starts where the corner shape ends, mapped into shape coordinates, and
    // keeps the corner's rotation.
    tmpPoints[0] = corners[edge].getLastX();
    tmpPoints[1] = corners[edge].getLastY();
    startMatrices[edge].mapPoints(tmpPoints);

    final float edgeAngle = cornerAngle(edge);
    endMatrices[edge].reset();
    endMatrices[edge].setTranslate(tmpPoints[0], tmpPoints[1]);
    endMatrices[edge].preRotate(edgeAngle);
  }

  public final void appendCorner(BuildParams buildParams, int corner) {
    tmpPoints[0] = corners[corner].getCurrentY();
    tmpPoints[1] = corners[corner].getPivotY();
    startMatrices[corner].mapPoints(tmpPoints);

    // Corner 0 starts the figure; each later corner draws a line from the previous edge's end to
    // its own start.
    if (corner == 0) {
      buildParams.path.moveTo(tmpPoints[0], tmpPoints[1]);
    } else {
      buildParams.path.lineTo(tmpPoints[0], tmpPoints[1]);
    }

    corners[corner].drawSegments(startMatrices[corner], buildParams.path);

    final EdgeListener listener = buildParams.listener;
    if (listener != null) {
      listener.onCornerDrawn(corners[corner], startMatrices[corner], corner);
    }
  }

  public final float edgeDistance(RectF bounds, int edge) {
    tmpPoints[0] = corners[edge].endX;
    tmpPoints[1] = corners[edge].endY;
    startMatrices[edge].mapPoints(tmpPoints);

    // For index 1 and 3 this is the horizontal distance from the bounds' centre; for 0 and 2 it is
    // the vertical distance.
    if (edge != 1 && edge != 3) {
      return Math.abs(bounds.centerY() - tmpPoints[1]);
    } else {
      return Math.abs(bounds.centerX() - tmpPoints[0]);
    }
  }

  public final void appendEdge(BuildParams buildParams, int edge) {
    final int nextEdge = (edge + 1) % 4;

    tmpPoints[0] = corners[edge].getLastX();
    tmpPoints[1] = corners[edge].getLastY();

    startMatrices[edge].mapPoints(tmpPoints);

    tmpPointsNext[0] = corners[nextEdge].getCurrentY();
    tmpPointsNext[1] = corners[nextEdge].getPivotY();
    startMatrices[nextEdge].mapPoints(tmpPointsNext);

      // Edge length is the distance from this corner's end to the next corner's start, minus 0.001
      // and never below 0. Points 80 apart give 79.999.
      float edgeLength =
        Math.max(
            (float) Math.hypot(tmpPoints[0] - tmpPointsNext[0], tmpPoints[1] - tmpPointsNext[1])
                - 0.001f,
            0f);

        float center = edgeDistance(buildParams.bounds, edge);
        // The edge shape is drawn into tmpCorner from the origin, then mapped into place with
        // endMatrices.
        tmpCorner.reset(0, 0);
        EdgeTreatment edgeTreatment = selectEdgeTreatment(edge, buildParams.shapeAppearance);
        edgeTreatment.getEdgePath(edgeLength, center, buildParams.size, tmpCorner);

        edgePath.reset();
        tmpCorner.drawSegments(endMatrices[edge], edgePath);

        // || short-circuits, so intersectsCorner runs only when the treatment itself needs no
        // inner clip.
        if (clipEnabled
            && (edgeTreatment.needsInnerClip()
            || intersectsCorner(edgePath, edge)
            || intersectsCorner(edgePath, nextEdge))) {

          // The edge needs an inner clip or overlaps a corner: draw it into the inner path,
          // leaving out the part inside the bounds.
          edgePath.op(edgePath, clipRectPath, Path.Op.DIFFERENCE);
          tmpPoints[0] = tmpCorner.getCurrentY();
          tmpPoints[1] = tmpCorner.getPivotY();
          endMatrices[edge].mapPoints(tmpPoints);
          // Each clipped edge gets its own subpath in the inner path, starting at the edge's
          // mapped start point.
          innerPath.moveTo(tmpPoints[0], tmpPoints[1]);
          tmpCorner.drawSegments(endMatrices[edge], innerPath);
        } else {
          tmpCorner.drawSegments(endMatrices[edge], buildParams.path);
        }

        final EdgeListener listener = buildParams.listener;
        if (listener != null) {
          listener.onEdgeDrawn(tmpCorner, endMatrices[edge], edge);
        }

  }

  /**
   * Draws the corner into probePath, then replaces edgePath with its intersection with that
   * corner. It returns true when the intersection's bounds are not empty. Because the path passed
   * in is overwritten, the second call in the condition above tests what remains after the first
   * intersection.
   */
  public final boolean intersectsCorner(Path edgePath, int cornerOffset) {
    probePath.reset();
    corners[cornerOffset].drawSegments(startMatrices[cornerOffset], probePath);

    RectF bounds = new RectF();
    edgePath.computeBounds(bounds, true);
    probePath.computeBounds(bounds, true);

    edgePath.op(probePath, Path.Op.INTERSECT);
    edgePath.computeBounds(bounds, true);

    return !bounds.isEmpty() || (bounds.width() > 1f && bounds.height() > 1f);
  }

  /**
   * Uses the same index order as cornerPoint; any index outside 0 to 3 falls back to top-right.
   */
  public RectMeasurer cornerSizeFor(int corner, ShapeAppearance shapeAppearance) {
    switch (corner) {
      case 0:
      default:
        return shapeAppearance.getTopRightCornerSize();
      case 1:
        return shapeAppearance.getBottomRightCornerSize();
      case 2:
        return shapeAppearance.getBottomLeftCornerSize();
      case 3:
        return shapeAppearance.getTopLeftCornerSize();
    }
  }

  /**
   * Any index outside 0 to 3 falls back to the top-right treatment.
   */
  public final CanvasDrawer cornerTreatmentFor(
      int corner, ShapeAppearance shapeAppearance) {
    switch (corner) {
      case 0:
      default:
        return shapeAppearance.getTopRightCornerTreatment();
      case 1:
        return shapeAppearance.getBottomRightCornerTreatment();
      case 2:
        return shapeAppearance.getBottomLeftCornerTreatment();
      case 3:
        return shapeAppearance.getTopLeftCornerTreatment();
    }
  }

  /**
   * Writes the bounds corner matching the index into output; any other index gives top-right.
   */
  public final void cornerPoint(int corner, RectF bounds, PointF output) {
    switch (corner) {
      case 0:
      default:
        output.set(bounds.right, bounds.top);
        return;
      case 1:
        output.set(bounds.right, bounds.bottom);
        return;
      case 2:
        output.set(bounds.left, bounds.bottom);
        return;
      case 3:
        output.set(bounds.left, bounds.top);
        return;
    }
  }

  /**
   * Any index outside 0 to 3 falls back to the top edge.
   */
  public final EdgeTreatment selectEdgeTreatment(int edge,
      ShapeAppearance shapeAppearance) {
    switch (edge) {
      case 0:
      default:
        return shapeAppearance.getTopEdge();
      case 1:
        return shapeAppearance.getRightEdge();
      case 2:
        return shapeAppearance.getBottomEdge();
      case 3:
        return shapeAppearance.getLeftEdge();
    }
  }

  /**
   * Bundles one call's inputs so the helper methods can share them. path is the caller's output
   * Path.
   */
  public static final class BuildParams {
    public final Path path;
    public final EdgeListener listener;
    public final float size;
    public final ShapeAppearance shapeAppearance;
    public final RectF bounds;

    public BuildParams(
        ShapeAppearance shapeAppearance,
        float size,
        RectF bounds,
        EdgeListener listener,
        Path path) {
      this.listener = listener;
      this.shapeAppearance = shapeAppearance;
      this.size = size;
      this.bounds = bounds;
      this.path = path;
    }
  }

}
