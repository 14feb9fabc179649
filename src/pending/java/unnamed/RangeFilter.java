/*
 * Strategy that turns a counter holder into a Flow of FlowCommand. Companion holds two shared
 * instances: DEFAULT, an EagerSharingStrategy, and ALTERNATE, a StartedLazily. Its create builds a
 * TimedSharingStrategy from a start timeout and a replay expiration.
 */
package unnamed;

public interface RangeFilter {
    Flow<FlowCommand> createFlow(ValueHolder6<Integer> counter);

    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final RangeFilter DEFAULT = new EagerSharingStrategy();
        public static final RangeFilter ALTERNATE = new StartedLazily();

        // bit 1 of mask selects the default start timeout, bit 2 the default replay expiration
        public static RangeFilter create$default(Companion companion, long startTimeoutMillis,
                long replayExpirationMillis, int mask, Object marker) {
            // For example, mask 3 gives create(0, Long.MAX_VALUE), mask 1 keeps the passed
            // expiration with a zero timeout, and mask 0 uses both arguments; marker is ignored.
            return companion.create((mask & 1) != 0 ? 0L : startTimeoutMillis,
                    (mask & 2) != 0 ? Long.MAX_VALUE : replayExpirationMillis);
        }

        public final RangeFilter getAlternate() {
            return ALTERNATE;
        }

        public final RangeFilter create(long startTimeoutMillis, long replayExpirationMillis) {
            return new TimedSharingStrategy(startTimeoutMillis, replayExpirationMillis);
        }

        public final RangeFilter getDefault() {
            return DEFAULT;
        }
    }
}
