/*
 * Holds four per-thread DecimalFormat slots, each an empty ThreadLocal created once in the static
 * block, plus a debug switch fixed at false.
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * Holds per-thread {@link DecimalFormat} slots.
 */
public final class NumberFormats {

    public static final boolean DEBUG = false;
    @SuppressWarnings("unchecked")
    public static final ThreadLocal<DecimalFormat>[] formatPool = new ThreadLocal[4];

    static {
        // The array starts with null entries, so each slot must be filled here before a caller can
        // read it.
        for (int i = 0; i < formatPool.length; ++i) {
            formatPool[i] = new ThreadLocal<>();
        }
    }

    public static final boolean isDebug() {
        return DEBUG;
    }
}
