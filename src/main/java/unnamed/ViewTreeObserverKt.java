/*
 * Kotlin-style extension helper that null-checks the receiver observer and the listener, then
 * removes that global layout listener from the observer.
 */
package unnamed;

import android.view.ViewTreeObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTreeObserverKt {
    public static final void removeGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener victim) {
        Intrinsics.checkNotNullParameter(viewTreeObserver, "<this>");
        Intrinsics.checkNotNullParameter(victim, "victim");
        viewTreeObserver.removeOnGlobalLayoutListener(victim);
    }
}
