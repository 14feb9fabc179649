package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pl.galnovex.common.util.lambda.Consumer;

/**
 * App-wide event bus: every posted event is handed, on the posting thread, to each registered
 * listener.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(Consumer<Object> listener) {
        listeners.add(listener);
    }

    public void unregister(Consumer<Object> listener) {
        listeners.remove(listener);
    }

    public void post(Object event) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(event);
        }
    }
}
