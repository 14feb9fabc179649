package unnamed;

/**
 * Stateless, so the single INSTANCE is used everywhere.
 */
public final class TrackerNullCheck implements Transformer {
    public static final TrackerNullCheck INSTANCE = new TrackerNullCheck();

    @Override // unnamed.Transformer
    public TransformedValue transform(TransformedValue tracker) {
        Preconditions6.checkNotNullParameter(tracker, "tracker");
        return tracker;
    }
}
