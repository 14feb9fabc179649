package pl.galnovex.common.settings.buyupdate.store;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a function to an Observer. Equality follows the wrapped function, so two wrappers
 * around one function count as the same observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
	public final Function1 function;

	public FunctionObserver(Function1 function) {
		// Rejecting null here ensures hashCode always has a delegate to call.
		Intrinsics.checkNotNullParameter(function, "function");
		this.function = function;
	}

	@Override
	public final void onChanged(Object value) {
		// The function's result is discarded.
		function.invoke(value);
	}

	@Override
	public final Function<?> getFunctionDelegate() {
		return this.function;
	}

	@Override
	public final boolean equals(Object obj) {
		// Only objects that are both Observer and FunctionAdapter can be equal, and only when
		// their delegates match.
		if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
			return false;
		}
		return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
	}

	@Override
	public final int hashCode() {
		return getFunctionDelegate().hashCode();
	}
}
