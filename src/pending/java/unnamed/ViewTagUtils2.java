package unnamed;

import android.view.View;

public final class ViewTagUtils2 {
    public static final void setViewTag(View view, ViewTag tag) {
        Preconditions6.checkNotNullParameter(view, "<this>");
        view.setTag(NativeModule.viewId, tag);
    }
}
