/*
 * PredictiveBackHandler bound to a given OnBackInvokedDispatcher, which must not be null, and
 * which passes fixed constant arguments to the superclass.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCallbackWrapper extends PredictiveBackHandler {
    public BackInvokedCallbackWrapper(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        Intrinsics.checkNotNullParameter(onBackInvokedDispatcher, "onBackInvokedDispatcher");
        super(onBackInvokedDispatcher, 1000000, null);
    }
}
