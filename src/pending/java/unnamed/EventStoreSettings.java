/*
 * Holds event-store limits, built through an abstract builder whose concrete form is
 * DefaultEventStoreSettings.Builder.
 */
package unnamed;

public abstract class EventStoreSettings {
    /**
     * 10485760 bytes is 10 MiB of storage and 604800000 ms is seven days of event age. 81920 bytes
     * is 80 KiB per payload, with load batches of 200 and at most 10000 events.
     */
    public static final EventStoreSettings DEFAULT = EventStoreSettings.builder().setMaxStorageBytes(10485760L).setLoadBatchSize(200).setMaxEvents(10000).setMaxEventAge(604800000L).setMaxPayloadBytes(81920).build();

    public static Builder builder() {
        return new DefaultEventStoreSettings.Builder();
    }

    public abstract long maxStorageBytes();

    public abstract int loadBatchSize();

    public abstract int maxEvents();

    public abstract int maxPayloadBytes();

    public abstract long maxEventAgeMillis();

    public static abstract class Builder {
        public abstract Builder setMaxStorageBytes(long value);

        public abstract Builder setLoadBatchSize(int value);

        public abstract Builder setMaxEvents(int value);

        public abstract Builder setMaxEventAge(long value);

        public abstract Builder setMaxPayloadBytes(int value);

        public abstract EventStoreSettings build();
    }
}
