/*
 * Stores the LifecycleOwner on the view as a keyed tag under ViewIds5.ownerTag, so getTag with
 * that key reads it back; a null view throws.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class ViewExtensions {
    public static final void setTag(View view, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(ViewIds5.ownerTag, lifecycleOwner);
    }
}
