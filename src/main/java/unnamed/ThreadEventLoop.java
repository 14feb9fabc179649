package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

/**
 * The event loop of one thread (kotlinx BlockingEventLoop's role): blocks dispatched to it wait
 * until that thread runs them between parks (getNextEventTime); a dispatch from another thread
 * wakes it.
 */
public final class ThreadEventLoop extends EventLoop {
    public final Thread thread;
    public final ConcurrentLinkedQueue<Runnable> blocks = new ConcurrentLinkedQueue<>();

    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        blocks.add(block);
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    @Override
    public long getNextEventTime() {
        if (super.getNextEventTime() == 0) {
            return 0;
        }
        Runnable block = blocks.poll();
        if (block == null) {
            return Long.MAX_VALUE;
        }
        block.run();
        return 0;
    }
}
