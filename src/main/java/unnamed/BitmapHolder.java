package unnamed;

import io.reactivex.Observable;

import android.graphics.Bitmap;

/**
 * Holds a Bitmap, readable directly or as an Observable.
 */
public interface BitmapHolder {
	void setBitmap(Bitmap bitmap);
	Observable<Bitmap> bitmapStream();
	Bitmap getBitmap();
}
