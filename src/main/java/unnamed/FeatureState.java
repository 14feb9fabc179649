/*
 * Two-valued switch with lowercase constants, disabled holding ordinal 0 and enabled holding
 * ordinal 1.
 */
package unnamed;

public enum FeatureState {
    disabled,
    enabled;

    private FeatureState() {
    }
}
