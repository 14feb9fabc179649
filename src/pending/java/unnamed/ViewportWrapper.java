/*
 * Wraps a Viewport built with ViewportImpl.Builder from a size, a crop rectangle and an
 * orientation, and forwards the size, equality, hashing and text form to it.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public class ViewportWrapper {
    /**
     * Abstract shape of a viewport. Its Builder declares no setSize, so the constructor sets the
     * size through ViewportImpl.Builder, which offers it.
     */
    public abstract static class Viewport {
        public abstract static class Builder {
            public abstract Builder setCropRect(Rect rect);

            public abstract Builder setOrientation(int orientation);

            public abstract Viewport build();
        }

        public abstract Rect getCropRect();

        public abstract int getOrientation();

        public abstract Size getSize();
    }

    public final Viewport viewport;

    public ViewportWrapper(Size size, Rect rect, int orientation) {
        this.viewport = new ViewportImpl.Builder()
                .setSize(size)
                .setCropRect(rect)
                .setOrientation(orientation)
                .build();
    }

    public Size getSize() {
        return this.viewport.getSize();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is decided by the viewport's own equals, given obj as passed.
        return viewport.equals(obj);
    }

    @Override
    public int hashCode() {
        return viewport.hashCode();
    }

    @Override
    public String toString() {
        return viewport.toString();
    }
}
