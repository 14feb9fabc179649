package unnamed;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public Thread newThread(Runnable runnable) {
        // Every thread gets the same name and runs at the lowered priority.
        Thread result = new Thread(new PriorityThreadRunnable(this, runnable), "glide-active-resources");
        return result;
    }
}
