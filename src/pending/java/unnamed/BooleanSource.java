package unnamed;

/**
 * A single stream that reports the enabled state.
 */
public interface BooleanSource {
    Observable<Boolean> enabledFlow();
}
