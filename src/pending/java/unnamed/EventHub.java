package unnamed;

public class EventHub {

    public void checkEvent(Object event) {
        // Only rejects a null event; otherwise it does nothing.
        Preconditions6.checkNotNull(event, "event");
    }

    public static final class Default extends EventHub {

        public static final Default INSTANCE = new Default();
    }
}
