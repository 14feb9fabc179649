package unnamed;

/**
 * Something that can be told that an event happened.
 */
public interface SignalSource {
    void emit();
}
