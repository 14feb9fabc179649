/*
 * Keeps one EventLoop per thread in a ThreadLocal, shared through the INSTANCE singleton. Callers
 * can set, read or clear the current thread's loop. getOrCreateEventLoop fills an empty slot from
 * SchedulerModule.provideMainScheduler and stores it, so later calls on that thread get the same
 * loop.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class EventLoopHolder {

    public static final EventLoopHolder INSTANCE = new EventLoopHolder();

    public static final ThreadLocal<EventLoop> eventLoop = ThreadLocalFactory.create(new Symbol("ThreadLocalEventLoop"));

    public final void setEventLoop(EventLoop eventLoop2) {
        eventLoop.set(eventLoop2);
    }

    public final EventLoop getEventLoop() {
        return eventLoop.get();
    }

    public final EventLoop getOrCreateEventLoop() {
        ThreadLocal<EventLoop> tl = eventLoop;
        EventLoop eventLoop2 = tl.get();
        if (eventLoop2 == null) {
            eventLoop2 = SchedulerModule.provideMainScheduler();
            tl.set(eventLoop2);
        }
        return eventLoop2;
    }

    public final void clearEventLoop() {
        eventLoop.set(null);
    }
}
