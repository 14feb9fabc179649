/*
 * Coroutine job whose block is created at construction, with this object passed twice, but not run
 * then. The block is only started, cancellably, when onDestroy runs.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class LaunchedJob extends CoroutineBase {
    public final Continuation<Unit> flow;

    public LaunchedJob(ResponseListener context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        super(context, false);
        this.flow = CoroutineIntrinsics.createCoroutine(block, this, this);
    }

    @Override
    public void onDestroy() {
        CoroutineStarter.startCancellable(this.flow, this);
    }
}
