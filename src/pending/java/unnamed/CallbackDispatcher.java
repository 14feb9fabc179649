/*
 * Keeps one process-wide dispatcher that forwards a callback registration to every EventRegistry
 * listed under an integer event type.
 */
package unnamed;

import java.util.List;

public class CallbackDispatcher {

    public ListenerRegistry2<EventRegistry> listeners = ListenerRegistry2.ofType(EventRegistry.class);

    public CallbackDispatcher() {
    }

    /**
     * The nested holder is initialised on first access, so INSTANCE is created once under JVM
     * class-initialisation locking.
     */
    public static final class InstanceHolder {
        public static final CallbackDispatcher INSTANCE = new CallbackDispatcher();

        public static CallbackDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static CallbackDispatcher getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * With no registries under the type, the call does nothing.
     */
    public <T> void dispatch(final int type, final String id, final ArgumentsHolder holder, final Callback2<T> callback) {
        final List<EventRegistry> byEventId = listeners.forKey(type);
        if (!byEventId.isEmpty()) {
            for (EventRegistry registry : byEventId) {
                registry.register(id, holder, callback);
            }
        }
    }
}
