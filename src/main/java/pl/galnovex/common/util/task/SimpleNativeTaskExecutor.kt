/*
 * Wraps a plain function in a native task, submits it to the shared NativeTaskExecutor, and later
 * passes the stored result to a callback. The first variant builds an AbstractNativeTask on a
 * chosen executor type, defaulting to GUI, and the second builds a DirtyNativeTask. Both keep the
 * result in a local variable that runInNativeThread writes and onEnd reads, so onEnd relies on
 * runInNativeThread having run first.
 */
package pl.galnovex.common.util.task

import pl.galnovex.common.map.task.NativeTaskExecutor
import pl.galnovex.common.map.task.generic.DirtyNativeTask
import unnamed.AbstractNativeTask
import unnamed.EventBus2

object SimpleNativeTaskExecutor {

    fun <T> scheduleAsNativeTask(
        function: () -> T?,
        onEnd: (result: T) -> Unit = {},
        executor: EventBus2.ExecutorType = EventBus2.ExecutorType.GUI
    ) {
        // onEnd asserts this is non-null, so function must return a value for the callback to get
        // it.
        var result: T? = null
        val task = object : AbstractNativeTask() {

            override fun getExecutorType(): EventBus2.ExecutorType = executor

            override fun runInNativeThread() {
                result = function.invoke()
            }

            override fun onEnd() {
                super.onEnd()
                onEnd.invoke(result!!)
            }
        }
        NativeTaskExecutor.getInstance().submit(task)
    }

    fun <T> scheduleAsDirtyTask(function: () -> T?, onEnd: (result: T) -> Unit = {}) {
        var result: T? = null
        val task = object : DirtyNativeTask() {

            override fun runInNativeThread() {
                result = function.invoke()
            }

            override fun onEnd() {
                super.onEnd()
                onEnd.invoke(result!!)
            }
        }
        NativeTaskExecutor.getInstance().submit(task)
    }

}
