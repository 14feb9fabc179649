/*
 * Holds one shared instance and a static enabled flag, which is set to true when the class loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ToggleFlags {

    @NotNull
    public static final ToggleFlags instance;
    public static boolean enabled;

    public ToggleFlags() {
    }

    static {
        ToggleFlags flags = new ToggleFlags();
        instance = flags;
        enabled = true;
    }
}
