/*
 * Supplies window layout info asynchronously: fetchInfo hands the executor a task that gives the
 * callback a WindowLayoutInfo built from ListUtilsKt.emptyList().
 */
package unnamed;

import androidx.core.util.Consumer;
import android.content.Context;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class AsyncInfoProvider implements InfoProvider {
    @Override
    public void fetchInfo(Context context, Executor executor, Consumer<WindowLayoutInfo> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // The callback runs wherever the executor runs the task, not necessarily before fetchInfo
        // returns.
        executor.execute(() -> deliverResult(callback));
    }

    /**
     * Only checks the callback for null; this method never invokes it.
     */
    @Override
    public void prefetchInfo(Consumer<WindowLayoutInfo> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    public static final void deliverResult(Consumer<WindowLayoutInfo> callback) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.accept(new WindowLayoutInfo(ListUtilsKt.emptyList()));
    }
}
