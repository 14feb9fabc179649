package unnamed;

import android.view.ViewTreeObserver;

public final class ViewTreeObserverKt {
    /**
     * Extension-style helper: the receiver is null-checked as "<this>" before the listener is
     * unregistered.
     */
    public static final void removeGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener victim) {
        Preconditions2.checkNotNullParameter(viewTreeObserver, "<this>");
        Preconditions2.checkNotNullParameter(victim, "victim");
        viewTreeObserver.removeOnGlobalLayoutListener(victim);
    }
}
