package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ViewTagUtils {
    /**
     * Stores {@code parent} in the view's tag under {@link ResourceIds24#viewId}.
     *
     * @param $this$setParentTag the view to tag.
     * @param parent the {@link ViewParent} to store.
     */
    public static final void setParentTag(View $this$setParentTag, ViewParent parent) {
        Intrinsics.checkNotNullParameter($this$setParentTag, "<this>");
        // A keyed tag, so the view's plain tag from setTag(Object) is left untouched.
        $this$setParentTag.setTag(ResourceIds24.viewId, parent);
    }
}
