/*
 * Resets the path with a distance of looseOffet times deltaAngle, then draws a line to the point
 * that same distance away in the direction modAngle.
 */
package unnamed;

public class ArcGeometry extends CanvasDrawer {

  public float cachedAngle = -1;

  @Override
  public void drawAt(PathBuilder path, float modAngle, float deltaAngle, float looseOffet) {
    float current = looseOffet * deltaAngle;
    path.resetTo(0,
        current,
        180,
        180 - modAngle
    );

    // sin(90 - a) equals cos(a), so modAngle 0 ends at (0, current) and modAngle 90 ends at
    // (current, 0).
    path.lineTo(
        (float) (Math.sin(Math.toRadians(modAngle)) * current),
        (float) (Math.sin(Math.toRadians(90 - modAngle)) * current));
  }
}
