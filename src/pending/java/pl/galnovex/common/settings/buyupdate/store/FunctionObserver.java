package pl.galnovex.common.settings.buyupdate.store;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResultTypeMarker;
import unnamed.Transformer;
import unnamed.ValueCallback;

/**
 * Adapts a Transformer to ValueCallback. Equality follows the wrapped function, so two wrappers
 * around one function count as the same observer.
 */
public final class FunctionObserver implements ValueCallback, FunctionAdapter {
	public final Transformer function;

	public FunctionObserver(Transformer function) {
		// Rejecting null here ensures hashCode always has a delegate to call.
		Intrinsics.checkNotNullParameter(function, "function");
		this.function = function;
	}

	@Override
	public final void onResult(Object value) {
		// The Transformer's result is discarded.
		function.invoke(value);
	}

	@Override
	public final ResultTypeMarker<?> getFunctionDelegate() {
		return this.function;
	}

	@Override
	public final boolean equals(Object obj) {
		// Only objects that are both ValueCallback and FunctionAdapter can be equal, and only when
		// their delegates match.
		if (!(obj instanceof ValueCallback) || !(obj instanceof FunctionAdapter)) {
			return false;
		}
		return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
	}

	@Override
	public final int hashCode() {
		return getFunctionDelegate().hashCode();
	}
}
