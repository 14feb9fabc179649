package unnamed;

import pl.galnovex.common.AppBase;

/**
 * Checks of the code that run in debuggable builds only (ENABLED); a false one is reported as a
 * failed assertion.
 */
public final class DebugChecks {

    public static final boolean ENABLED = AppBase.isDevVersion();

    private DebugChecks() {
    }

    public static void check(boolean condition) {
        AssertUtils.check(condition);
    }
}
