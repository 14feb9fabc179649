/*
 * Describes an EGL surface with its width and height; create builds an EglWindowSurface from those
 * three values.
 */
package unnamed;

import android.opengl.EGLSurface;

public abstract class EglSurfaceInfo {
    public abstract EGLSurface surface();
    public abstract int width();
    public abstract int height();

    public static EglSurfaceInfo create(EGLSurface surface, int width, int height) {
        return new EglWindowSurface(surface, width, height);
    }

}
