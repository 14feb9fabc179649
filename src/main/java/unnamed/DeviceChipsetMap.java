/*
 * Sets the default code to zero and, in the static initializer, fills a table that maps board
 * names to chipset names.
 */
package unnamed;

import java.util.HashMap;

public final class DeviceChipsetMap {
    /**
     * This field is assigned in the static block rather than where it is declared, so it is not a
     * compile-time constant and callers read it at run time.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        // Board name to chipset table; the instance is not kept.
        new HashMap<String, String>() {{
            put("", "");
            put("msmnile", "snapdragon855");
            put("lito", "snapdragon765");
            put("kona", "snapdragon865");
            put("lahaina", "snapdragon888");

            put("kirin970", "kirin970");
            put("kirin980", "kirin980");
            put("kirin990", "kirin990");

            put("erd9815_r", "exynos1080");

            put("mt6853", "tj720");
            put("mt6873", "tj800");
            put("mt6885", "tj1000");
        }};
    }
}
