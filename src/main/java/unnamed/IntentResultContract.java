/*
 * Defines a typed two-step contract: createIntent builds an Intent from an input, and parseResult
 * turns a result code and returned Intent into an output. getImmediateResult lets subclasses
 * return a wrapped value without any Intent; here it checks the context and returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public abstract class IntentResultContract<I, O> {

    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * Wraps a value so that a null value can be told apart from a null result.
     */
    public static final class ImmediateResult<T> {

        public final T value;

        public ImmediateResult(T value) {
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }
    }

    public IntentResultContract.ImmediateResult<O> getImmediateResult(Context context, I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
