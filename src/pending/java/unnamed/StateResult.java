package unnamed;

import androidx.lifecycle.zxl;

import com.google.common.util.concurrent.ListenableFuture;

public final class StateResult implements StateResultProvider {

    public final zxl<State> state;
    public final ListenableFuture<State.Result> future;

    /**
     * Both arguments must be non-null and are checked on construction.
     */
    public StateResult(zxl<State> state, ListenableFuture<State.Result> future) {
        Preconditions6.checkNotNullParameter(state, "state");
        Preconditions6.checkNotNullParameter(future, "future");

        this.state = state;
        this.future = future;
    }

    /**
     * Returns the same future on every call. State is exposed only through the field.
     */
    @Override
    public ListenableFuture<State.Result> getResult() {
        return this.future;
    }
}
