/*
 * Keeps one shared SharedInstance in a nested holder class, so it is created by class
 * initialization on the first getInstance call. clear does nothing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Lazily created shared instance.
 */
public class SharedInstance {

    public SharedInstance(DefaultConstructorMarker marker) {
        // The marker argument is ignored. This simply delegates to the no-argument constructor.
        this();
    }

    public static final class Holder {
        public static final SharedInstance INSTANCE = new SharedInstance(null);

        public static SharedInstance getInstance() {
            return INSTANCE;
        }
    }

    public static SharedInstance getInstance() {
        return Holder.getInstance();
    }

    public void clear() {

    }

    public SharedInstance() {
    }
}
