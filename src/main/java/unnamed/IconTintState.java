/*
 * Holds a tint color list and a PorterDuff mode, each paired with a boolean flag; reset returns
 * all four fields to null or false.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class IconTintState {
    public boolean hasTintMode;
    public ColorStateList tintList;        // color state list
    public PorterDuff.Mode tintMode;       // tint mode
    public boolean hasTintList;

    /**
     * Reset this object.
     */
    public void reset() {
        tintList     = null;
        hasTintMode  = false;
        tintMode     = null;
        hasTintList  = false;
    }
}
