package unnamed

import pl.galnovex.common.map.rendering.MapRenderingStrategy
import pl.galnovex.common.map.task.generic.DirtyNativeTask

/**
 * Runs a block of engine code as a native task and hands its result to a callback. The callback
 * runs on the executor thread when the task ends, so UI work in it has to be posted. The name is
 * the task's toString, so a lagging task can be told apart in reports. A dirty task re-renders
 * the map once its block has run; a force-redraw task renders it at once.
 */
object NativeTaskRunner {
    @JvmField
    val instance: NativeTaskRunner = this

    fun <T> runWithExecutorAndLog(
        block: () -> T,
        callback: (T) -> Unit = {},
        executorType: EventBus2.ExecutorType = EventBus2.ExecutorType.EXCLUSIVE,
        name: String
    ) {
        EventBus2.getInstance().execute(BlockTask(block, callback, executorType, name))
    }

    fun <T> runWithExecutor(block: () -> T, callback: (T) -> Unit = {}, executorType: EventBus2.ExecutorType = EventBus2.ExecutorType.EXCLUSIVE, name: String) =
        runWithExecutorAndLog(block, callback, executorType, name)

    fun <T> runWithExecutorAndCallback(block: () -> T, callback: (T) -> Unit, executorType: EventBus2.ExecutorType, name: String) =
        runWithExecutorAndLog(block, callback, executorType, name)

    fun <T> execute(block: () -> T, callback: (T) -> Unit = {}, executorType: EventBus2.ExecutorType = EventBus2.ExecutorType.EXCLUSIVE, name: String = "NativeTaskRunner.execute") =
        runWithExecutorAndLog(block, callback, executorType, name)

    fun <T> runTask(block: () -> T, callback: (T) -> Unit = {}, name: String) =
        runWithExecutorAndLog(block, callback, EventBus2.ExecutorType.EXCLUSIVE, name)

    fun runTaskOn(block: () -> Unit, type: EventBus2.ExecutorType, name: String) =
        runWithExecutorAndLog(block, {}, type, name)

    fun <T> runWithCallback(block: () -> T, callback: (T) -> Unit, name: String) =
        runWithExecutorAndLog(block, callback, EventBus2.ExecutorType.EXCLUSIVE, name)

    fun <T> runDirtyTask(job: () -> T, onJobFinished: (T) -> Unit = {}, desc: String) {
        EventBus2.getInstance().execute(DirtyBlockTask(job, onJobFinished, null, desc))
    }

    fun runForceRedraw(block: () -> Unit, callback: (Unit) -> Unit = {}, name: String) {
        EventBus2.getInstance().execute(DirtyBlockTask(block, callback, MapRenderingStrategy.FORCE_RENDER_IMMEDIATELY, name))
    }

    private class BlockTask<T>(
        private val block: () -> T,
        private val callback: (T) -> Unit,
        private val type: EventBus2.ExecutorType,
        private val name: String
    ) : AbstractNativeTask() {
        private var result: T? = null

        override fun getExecutorType(): EventBus2.ExecutorType = type

        override fun runInNativeThread() {
            result = block()
        }

        @Suppress("UNCHECKED_CAST")
        override fun onEnd() {
            super.onEnd()
            callback(result as T)
        }

        override fun toString(): String = name
    }

    private class DirtyBlockTask<T>(
        private val block: () -> T,
        private val callback: (T) -> Unit,
        private val strategy: MapRenderingStrategy?,
        private val name: String
    ) : DirtyNativeTask() {
        private var result: T? = null

        override fun runInNativeThread() {
            result = block()
        }

        override fun specifyRenderingStrategy(): MapRenderingStrategy? = strategy ?: super.specifyRenderingStrategy()

        @Suppress("UNCHECKED_CAST")
        override fun onEnd() {
            super.onEnd()
            callback(result as T)
        }

        override fun toString(): String = name
    }
}
