/*
 * Immutable, value-compared description of an output Surface with its size, clockwise orientation
 * and mirroring. The shorter constructors chain to the full one with orientation 0 and no
 * mirroring, so the orientation check runs for every instance.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceConfig {
    public final Surface surface;
    public final int width;
    public final int height;
    public final int orientationDegrees;
    public final boolean mirrored;

    public SurfaceConfig(Surface surface, int width, int height) {
        this(surface, width, height, 0);
    }

    public SurfaceConfig(Surface surface, int width, int height, int orientationDegrees) {
        this(surface, width, height, orientationDegrees, false);
    }

    public SurfaceConfig(Surface surface, int width, int height, int orientationDegrees, boolean mirrored) {
        // Only right angles pass: 90 is accepted, while 45 or 360 fails checkArgument.
        Preconditions3.checkArgument(orientationDegrees == 0 || orientationDegrees == 90 || orientationDegrees == 180 || orientationDegrees == 270, "orientationDegrees must be 0, 90, 180, or 270");
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.orientationDegrees = orientationDegrees;
        this.mirrored = mirrored;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SurfaceConfig)) {
            return false;
        } else {
            SurfaceConfig other = (SurfaceConfig) o;
            // Cheap int and boolean fields are compared first; the surface is dereferenced only
            // when they all match.
            return this.width == other.width && this.height == other.height && this.orientationDegrees == other.orientationDegrees && this.mirrored == other.mirrored && this.surface.equals(other.surface);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal configs get equal hashes; mirroring adds 1
        // in the last step.
        int result = surface.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + orientationDegrees;
        result = 31 * result + (mirrored ? 1 : 0);
        return result;
    }
}
