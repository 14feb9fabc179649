/*
 * Bridges a Flow to a callback-style Consumer. connect starts one coroutine per consumer on the
 * given executor, and that coroutine passes each emitted value to accept. disconnect cancels that
 * coroutine and drops it. A lock guards the shared consumer-to-job map.
 */
package unnamed

import androidx.core.util.Consumer
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class CallbackToFlowAdapter {
  private val consumerJobs: MutableMap<Consumer<*>, Job> = mutableMapOf()
  private val lock = ReentrantLock()

  fun <T> connect(executor: Executor, consumer: Consumer<T>, flow: Flow<T>) {
    lock.withLock {
      // getOrPut makes a repeat connect with the same consumer do nothing, so its new executor and
      // flow are ignored.
      consumerJobs.getOrPut(consumer) {
        CoroutineScope(executor.asCoroutineDispatcher()).launch {
          flow.collect { state -> consumer.accept(state) }
        }
      }
    }
  }

  fun disconnect(consumer: Consumer<*>) {
    lock.withLock {
      // Disconnecting an unknown consumer does nothing.
      consumerJobs[consumer]?.cancel()
      consumerJobs.remove(consumer)
    }
  }
}
