/*
 * Edge treatment that draws a two-segment peak centred on end and reports the shape as closed.
 */
package unnamed;

public final class TrianglePathShape extends EdgeTreatment {

    public final float radius;

    public TrianglePathShape(float radius) {
        // The stored radius is 0.001 below the given value.
        this.radius = radius - 0.001f;
    }

    @Override
    public void buildPath(float start, float end, float height, PathBuilder pathBuilder) {
        // With a stored radius of 10, quarterDiagonal and y both come to about 7.071, since y =
        // √(r² − r²/2). The apex lands at (end, −4.142) and the base points at end ∓ 7.071, y
        // 2.929.
        float quarterDiagonal = (float)((radius * Math.sqrt(2.0)) / 2);

        float y = (float)(Math.sqrt((Math.pow(radius,2)) - (Math.pow(quarterDiagonal,2))));

        pathBuilder.reset(end - quarterDiagonal, (float) -(radius * Math.sqrt(2.0) - radius) + y);
        pathBuilder.lineTo(end, (float)(-(radius * Math.sqrt(2.0) - radius)));
        pathBuilder.lineTo(end + quarterDiagonal, (float) -(radius * Math.sqrt(2.0) - radius) + y);
    }

    @Override
    public boolean isClosed() {
        return true;
    }
}
