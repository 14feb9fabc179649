package pl.galnovex.common.download.ui;

import unnamed.Axr;
import unnamed.JKk;
import unnamed.Odm;
import unnamed.jjv;
import kotlin.jvm.internal.Intrinsics;

/**
 * An observer that delegates to a function.
 */
public final class FunctionObserver implements Odm, JKk {
    /**
     * This function receives every value that the observed source emits.
     */
    public final jjv function;

    public FunctionObserver(jjv function) {
        this.function = function;
    }

    @Override
    public final void gGv(Object value) {
        function.invoke(value);
    }

    @Override
    public final Axr<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Two observers are compared by their delegate functions, and hashCode uses the same
        // delegate.
        return other instanceof Odm && other instanceof JKk && Intrinsics.areEqual(getFunctionDelegate(), ((JKk) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
