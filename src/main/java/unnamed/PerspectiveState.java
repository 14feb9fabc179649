package unnamed;

import android.graphics.Bitmap;

/**
 * Map perspectives the perspective switch cycles through, each with its image.
 */
public enum PerspectiveState {
    MAP_2D, MAP_3D, MAP_BUILDINGS;

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
