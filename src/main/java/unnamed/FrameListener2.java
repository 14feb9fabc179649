package unnamed;

import android.graphics.Bitmap;

/** Listener notified when frames are generated. */
public interface FrameListener2 {
  /**
   * Ignores both callbacks; use it where a listener is required but no frames are wanted.
   */
  FrameListener2 NONE =
      new FrameListener2() {
        @Override
        public void onStart() {}

        @Override
        public void onFrame(long presentationTimeUs, Bitmap bitmap) {}
      };

  void onStart();

  /**
   * Called when a frame is ready for use.
   *
   * @param presentationTimeUs The presentation timestamp.
   * @param bitmap The frame bitmap.
   */
  void onFrame(long presentationTimeUs, Bitmap bitmap);
}
