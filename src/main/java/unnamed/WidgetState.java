package unnamed;

/**
 * Playback speed chosen on the demo and trace replay widget: how many times faster than real time
 * the recorded positions are replayed.
 */
public enum WidgetState {
    X1(1),
    X2(2),
    X4(4),
    X8(8);

    private final int value;

    WidgetState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
