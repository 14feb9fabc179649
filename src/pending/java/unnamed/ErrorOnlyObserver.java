/*
 * A task that passes each error to a supplied callback and never asks to be retried, since
 * shouldRetry always returns false.
 */
package unnamed;

import kotlin.Unit;

public final class ErrorOnlyObserver extends JobAwareTask {
    public final Transformer4<Throwable, Unit> onErrorAction;

    public ErrorOnlyObserver(Transformer4<? super Throwable, Unit> transformer4) {
        this.onErrorAction = (Transformer4<Throwable, Unit>) transformer4;
    }

    @Override
    public void onError(Throwable e) {
        this.onErrorAction.invoke(e);
    }

    @Override
    public boolean shouldRetry() {
        return false;
    }
}
