/*
 * Decides lazily whether tablet mode is forced. The first isTablet call checks for a FORCETABLET
 * file in the AppSettings2 base directory, and every later call reuses that boolean, even if the
 * file is added or removed afterwards.
 */
package unnamed;

import java.io.File;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TabletFlag {
    public static final Lazy tabletFlag;

    public static final TabletFlag INSTANCE = new TabletFlag();

    static {
        // Kotlin's default lazy is synchronized, so the file check runs at most once even with
        // concurrent first calls.
        tabletFlag = LazyKt.lazy(() -> checkForceFile());
    }

    public static final boolean isTablet() {
        return (Boolean) tabletFlag.getValue();
    }

    // True when a FORCETABLET marker file is present in the base directory
    public static final boolean checkForceFile() {
        boolean forced = false;
        File baseDir = AppSettings2.getBaseDir();
        if (new File(baseDir, "FORCETABLET").exists()) {
            forced = true;
        }
        return forced;
    }
}
