package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Traffic service state shown on the route button (with the image drawn for it) and as the colour
 * of the route progress bar.
 */
public enum TrafficState {
    ERROR(Color.RED), ON(Color.GREEN), TRANSMIT(Color.YELLOW);

    private final int color;
    private Bitmap bitmap;

    TrafficState(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
