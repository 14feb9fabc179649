/*
 * Subclass of yQi whose public__2 override applies the flag through super and then to the result
 * of nNb, cast to MenuBuilder.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.yQi;

public class OverflowMenuPopup extends yQi {
    public OverflowMenuPopup(Context context, MenuModel menuModel, androidx.appcompat.view.menu.strictfp_ anchor) {
        super(context, menuModel, anchor);
    }

    @Override
    public void public__2(boolean flag) {
        super.public__2(flag);
        ((androidx.appcompat.view.menu.MenuBuilder) this.nNb()).public__2(flag);
    }
}
