/*
 * Holds four feature flags that are all compile-time true constants, with a singleton whose
 * getters return them; code using the constants directly inlines them, so changing one needs those
 * callers recompiled.
 */
package unnamed;

public final class Features {
    public static final boolean enabledB = true;
    public static final boolean enabledA = true;
    public static final boolean enabledD = true;
    public static final boolean enabledC = true;
    public static final Features INSTANCE = new Features();

    public final boolean isEnabledC() {
        return enabledC;
    }

    public final boolean isEnabledA() {
        return enabledA;
    }

    public final boolean isEnabledD() {
        return enabledD;
    }

    public final boolean isEnabledB() {
        return enabledB;
    }
}
