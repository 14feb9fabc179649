/*
 * Describes a bounded integer setting: its range, default value, step size and whether it is
 * enabled.
 */
package unnamed;

public interface MetricsSource {
    int getMaxValue();

    int getMinValue();

    int getDefaultValue();

    int getStepValue();

    boolean isEnabled();
}
