package unnamed;

/**
 * Playback speed chosen on the demo and trace replay widget: how many times faster than real time
 * the recorded positions are replayed. Named as the widget's AccelerationSwitchState names its steps.
 */
public enum WidgetState {
    ACCELERATION_1x(1),
    ACCELERATION_2x(2),
    ACCELERATION_4x(4),
    ACCELERATION_8x(8),
    ACCELERATION_16x(16),
    ACCELERATION_32x(32),
    ACCELERATION_64x(64);

    private final int value;

    WidgetState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
