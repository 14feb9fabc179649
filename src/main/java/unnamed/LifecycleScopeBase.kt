package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Coroutine scope bound to a [lifecycle]. Blocks launched through it wait until the
 * [lifecycle] reaches the requested state before they run.
 */
public abstract class LifecycleScopeBase : CoroutineScope {
    public abstract val lifecycle: Lifecycle

    /**
     * Run the given block when the [lifecycle] is at least in [Lifecycle.State.RESUMED] state.
     *
     * @return [Job] launched to execute [block].
     */
    public fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
        // The block starts only once the lifecycle reaches RESUMED, is suspended while it is below
        // that state, and is cancelled when it is destroyed.
        lifecycle.whenResumed(block)
    }

}
