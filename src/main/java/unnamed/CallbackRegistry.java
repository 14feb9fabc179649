/*
 * Keeps one process-wide registry of listeners that notifyListeners calls back in registration
 * order. getInstance builds it lazily under the class lock, and reset clears its listeners and
 * drops it so the next getInstance builds a fresh one. While disabled is true, register and
 * notifyListeners return without doing anything.
 */
package unnamed;

import java.util.ArrayList;
import pl.galnovex.common.util.PrefKeys;

public class CallbackRegistry {

    public interface Listener {
        void onEvent();
    }

    public static final String TAG = PrefKeys.classTag(CallbackRegistry.class);
    public static volatile CallbackRegistry instance = null;

    public volatile boolean disabled = false;


    public static CallbackRegistry getSharedInstance() {
        return getInstance();
    }

    public static CallbackRegistry getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (CallbackRegistry.class) {
            // Rechecked under the lock so that two threads that both saw null create only one
            // instance.
            if (instance == null) {
                instance = new CallbackRegistry();
            }
        }

        return instance;
    }

    public static void reset() {
        synchronized (CallbackRegistry.class) {
            if (instance != null) {
                // Clearing also empties the list seen by callers that still hold the old instance.
                instance.listeners.clear();
            }
            instance = null;
        }
    }

    public ArrayList<Listener> listeners;

    public CallbackRegistry() {
        listeners = new ArrayList<>();
    }

    public void register(Listener listener) {
        synchronized (CallbackRegistry.class) {
            if (disabled) return;
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void notifyListeners() {
        synchronized (CallbackRegistry.class) {
            if (disabled) return;
        }
        synchronized (listeners) {
            // only the listeners present when notification starts are called
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onEvent();
            }
        }
    }
}
