package unnamed;

/**
 * The tick length TtlBound tasks use unless they set their own.
 */
public final class TtlCalculator {

    public static final int TICK_INTERVAL_MS = 100;

    public static int calculate(TtlBound task) {
        return TICK_INTERVAL_MS;
    }
}
