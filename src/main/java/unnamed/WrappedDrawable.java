/*
 * Lets implementers expose their Drawable for reading and replacement.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface WrappedDrawable {

    Drawable getDrawable();

    void setDrawable(Drawable drawable);

}
