/*
 * Mutable pair of double coordinates with no validation.
 */
package unnamed;

public final class Point2D {
    public double xCoord;
    public double yCoord;

    public Point2D(double xCoord, double yCoord) {
        this.xCoord = xCoord;
        this.yCoord = yCoord;
    }
}
