/*
 * Offers a null check on an event object, plus a shared Default subclass instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class EventHub {

    public void checkEvent(Object event) {
        Intrinsics.checkNotNull(event, "event");
    }

    public static final class Default extends EventHub {

        public static final Default INSTANCE = new Default();
    }
}
