package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what the activity shows as a JPEG file, scaled to the given width. The window is drawn on
 * the UI thread, so this may be called from any thread.
 */
public final class ScreenCapture {

    public static final ScreenCapture INSTANCE = new ScreenCapture();

    private ScreenCapture() {
    }

    public void capture(final Activity activity, final String path, final int quality, final int width, final boolean recycle) {
        activity.runOnUiThread(() -> {
            View view = activity.getWindow().getDecorView();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                return;
            }
            float scale = (float) width / view.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, Math.round(view.getHeight() * scale)), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(scale, scale);
            view.draw(canvas);
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (IOException e) {
                LogUtils2.logError(LogUtils2.tagFor(ScreenCapture.class), "capture failed", e);
            }
            if (recycle) {
                bitmap.recycle();
            }
        });
    }
}
