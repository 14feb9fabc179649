package unnamed;

import android.graphics.Bitmap;

/**
 * Map scale shown on the scale button, each with the image the button draws for it.
 */
public enum ScaleState {
    FAR, MID, NEAR, COMMON_DEST;

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
