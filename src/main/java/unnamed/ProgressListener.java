/*
 * Callback surface through which a caller sets padding and background and asks whether the
 * receiver is ready.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ProgressListener {

    void setPadding(int left, int top, int right, int bottom);
    void setBackground(Drawable drawable);
    boolean isReady();

}
