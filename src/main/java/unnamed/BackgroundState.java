package unnamed;

import android.graphics.Bitmap;

/**
 * Background of the manoeuvre board: none, one manoeuvre or two, with its image and width.
 */
public enum BackgroundState {
    NONE, SINGLE, BOTH;

    private Bitmap bitmap;
    private int width;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
