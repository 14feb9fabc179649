package unnamed;

import android.graphics.Bitmap;

/**
 * Holds a Bitmap, readable directly or as a ValueStream.
 */
public interface BitmapHolder {
	void setBitmap(Bitmap bitmap);
	ValueStream<Bitmap> bitmapStream();
	Bitmap getBitmap();
}
