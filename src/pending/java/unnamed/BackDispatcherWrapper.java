/*
 * A predictive back handler bound to a platform back dispatcher, passing 0 and null for the
 * parent's other two constructor arguments.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class BackDispatcherWrapper extends PredictiveBackHandler {
    public BackDispatcherWrapper(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        Intrinsics.checkNotNull(onBackInvokedDispatcher, "onBackInvokedDispatcher");
        super(onBackInvokedDispatcher, 0, null);
    }
}
