package pl.galnovex.common.map.ui.mvvm.main.view

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueCallback

/**
 * Wraps a function as a [ValueCallback]; two instances are equal when they wrap the same function.
 *
 * @param function function which will be used when [onResult] is called
 */
class FunctionObserver(@JvmField val function: (Any?) -> Unit) : ValueCallback<Any?>, FunctionAdapter {
    override fun onResult(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any callback that is also a FunctionAdapter can be equal to this one; only the wrapped
        // functions are compared.
        if (other !is ValueCallback<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Uses the same delegate as equals, so equal observers always share a hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
