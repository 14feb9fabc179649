package unnamed;

/**
 * Both fields start at -1, before any index or timestamp is stored.
 */
public class TrackingState {
    public int lastIndex = -1;
    public long lastTimestamp = -1;
}
