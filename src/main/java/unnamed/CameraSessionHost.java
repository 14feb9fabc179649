/*
 * Declares the contract for a camera session host. Callers map StreamId keys to Surfaces, start
 * the session, switch the torch and close it. A nested State hierarchy names seven lifecycle
 * states, each a final subclass with one shared INSTANCE. The interface itself enforces no order
 * between these calls.
 */
package unnamed;

import android.view.Surface;

import java.util.Map;

public interface CameraSessionHost {
    /**
     * Each state has no fields, so the subclass type alone identifies it.
     */
    abstract class State {
        public static final class Idle extends State {
            public static final Idle INSTANCE = new Idle();
        }

        public static final class Starting extends State {
            public static final Starting INSTANCE = new Starting();
        }

        public static final class Running extends State {
            public static final Running INSTANCE = new Running();
        }

        public static final class Stopping extends State {
            public static final Stopping INSTANCE = new Stopping();
        }

        public static final class Closed extends State {
            public static final Closed INSTANCE = new Closed();
        }

        public static final class Failed extends State {
            public static final Failed INSTANCE = new Failed();
        }

        public static final class Released extends State {
            public static final Released INSTANCE = new Released();
        }
    }

    void close();

    void setOutputSurfaces(Map<StreamId, ? extends Surface> surfaces);

    void setTorch(boolean enable);

    void start();

    /**
     * Takes a Continuation in the suspend calling style and returns the result object. Overriding
     * implementations replace this, while others keep the static fallback below.
     */
    default Object waitUntilReady(Continuation<? super Boolean> $completion) {
        return waitUntilReadyDefault(this, $completion);
    }

    // Reports ready at once unless an implementation overrides waitUntilReady.
    static Object waitUntilReadyDefault(final CameraSessionHost $this, final Continuation<? super Boolean> $completion) {
        return BoxUtilsKt.boxBoolean(true);
    }
}
