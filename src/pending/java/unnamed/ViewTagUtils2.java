/*
 * Stores a ViewTag on a view under the key NativeModule.viewId, after a null check on the view.
 * Any tag already under that key is replaced.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTagUtils2 {
    public static final void setViewTag(View view, ViewTag tag) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(NativeModule.viewId, tag);
    }
}
