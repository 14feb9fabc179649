/*
 * Thread factories. NamedThreadFactory makes threads named "glide-active-resources" whose task
 * first drops to background priority and then runs the given runnable. RxThreadFactory names its
 * threads from a prefix and a count kept in its own AtomicLong, and sets the requested priority on
 * each.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {
    public Thread newThread(Runnable runnable) {
        // Wrapping the runnable moves the priority change onto the new thread itself, since
        // Process.setThreadPriority acts on the calling thread.
        Thread result = new Thread(new PriorityThreadRunnable(this, runnable), "glide-active-resources");
        return result;
    }

    public static final class RxThreadFactory extends AtomicLong implements ThreadFactory {
        public final String namePrefix;
        public final int priority;
        public final boolean daemon;

        public RxThreadFactory(String name) {
            this(name, Thread.NORM_PRIORITY, false);
        }

        public RxThreadFactory(String name, int priority) {
            this(name, priority, false);
        }

        public RxThreadFactory(String prefix, int priority, boolean daemon) {
            this.namePrefix = prefix;
            this.priority = priority;
            this.daemon = daemon;
        }

        @Override public Thread newThread(Runnable r) {
            // incrementAndGet makes the first thread "prefix-1" and the second "prefix-2", and
            // names stay unique even when threads race on one factory.
            String name = namePrefix + '-' + incrementAndGet();
            Thread t;
            if (daemon) {
                t = new NamedThread(r, name);
            } else {
                t = new Thread(r, name);
            }
            t.setPriority(priority);
            // Every thread from this factory is made a daemon, so none of them keeps the process
            // from exiting.
            t.setDaemon(true);
            return t;
        }

        @Override public String toString() {
            return "RxThreadFactory[" + namePrefix + "]";
        }

        public static final class NamedThread extends Thread {
            public NamedThread(Runnable run, String name) {
                super(run, name);
            }
        }
    }
}
