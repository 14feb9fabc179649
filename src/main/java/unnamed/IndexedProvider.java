package unnamed;

/**
 * Provides {@link HttpStream}s by index.
 */
public interface IndexedProvider {

    /**
     * No index range is defined here; implementations decide what happens for an out-of-range
     * index.
     */
    HttpStream get(int i);
}
