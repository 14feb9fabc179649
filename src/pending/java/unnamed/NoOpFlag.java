/*
 * Shared singleton feature flag whose isEnabled always returns false.
 */
package unnamed;

public final class NoOpFlag implements FeatureFlag {
    public static final NoOpFlag INSTANCE = new NoOpFlag();

    @Override
    public boolean isEnabled() {
        return false;
    }
}
