/*
 * Holds a bitmap and drops the reference on clearFlags, before the parent's own reset runs.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapHolderState extends ResettableState2 {
    public Bitmap bitmap;

    @Override
    public void clearFlags() {
        this.bitmap = null;
        super.clearFlags();
    }
}
