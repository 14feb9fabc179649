package unnamed;

import android.graphics.Bitmap;

/**
 * Trace recording shown on the option button, with the image drawn for it.
 */
public enum TraceState {
    ON;

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
