/*
 * Three constants, each bound to a fixed float multiplier.
 */
package unnamed;

public enum SpeedLevel {

    LOW(0.5f),

    NORMAL(1f),

    HIGH(1.5f);

    private final float multiplier;

    SpeedLevel(float multiplier) {
        this.multiplier = multiplier;
    }
}
