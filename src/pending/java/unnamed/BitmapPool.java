/*
 * Implements the pool contract with no pooling: obtainBitmap allocates a fresh bitmap on each
 * call, and release recycles it at once.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapPool implements BitmapPoolContract {

  @Override
  public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void trimMemory(int level) {

  }

  @Override
  public void clear() {

  }

  @Override
  public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
    return createBitmap(width, height, config);
  }

  @Override
  public void release(Bitmap bitmap) {
    // A recycled bitmap must not be drawn or read again, so callers must drop their references.
    bitmap.recycle();
  }

}
