/*
 * Declares a frame-buffer contract with size, frame count and index queries, bitmap and
 * byte-buffer access, and a nested FrameCache for moving pixels and bytes and creating bitmaps; no
 * behaviour is defined here.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameBuffer {


    void reset();

    void clear();



    void setConfig(Bitmap.Config bitmapConfig);
    Bitmap getBitmap();

    ByteBuffer getData();
    void finish();

    int getWidth();
    int getHeight();

    int getFrameCount();
    int getFrameIndex();




    interface FrameCache {


        void copyPixels(int[] pixels);
        int[] getPixels(int size);
        void copyFrom(Bitmap bitmap);
        byte[] getBytes(int size);
        void putBytes(byte[] bytes);

        Bitmap createBitmap(int width, int height, Bitmap.Config config);
    }




}
