/*
 * Holder pairing a LiveData of State with a future of its State.Result; the constructor throws if
 * either is null. getResult returns the future, while the state is read from the public field.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;

public final class StateResult implements StateResultProvider {

    public final LiveData<State> state;
    public final ListenableFuture<State.Result> future;

    public StateResult(LiveData<State> state, ListenableFuture<State.Result> future) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(future, "future");

        this.state = state;
        this.future = future;
    }

    @Override
    public ListenableFuture<State.Result> getResult() {
        return this.future;
    }
}
