/*
 * Runs the given block in a coroutine launched on the main dispatcher in a fresh scope; the call
 * returns without waiting for the block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AsyncExecute {
    companion object {
        fun runAsync(execute: () -> Unit) {
            CoroutineScope(Dispatchers.Main)
                .launch { execute.invoke() }
        }
    }
}
