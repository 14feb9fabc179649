/*
 * Attaches a StateRegistryHolder to a view under a fixed tag key, so View.getTag with the same key
 * can read it back.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt2 {

    public static final void setViewTag(View holder, StateRegistryHolder controlViews) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        holder.setTag(ViewTags.stateRegistryHolderTag, controlViews);
    }
}
