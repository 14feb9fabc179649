/*
 * Eagerly built singleton holding fixed data: one case-insensitive keyword pattern, a list of
 * filesystem paths, a list of package names and an atomic flag. All of it is set up once in the
 * static initializer, and init only checks its context argument.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class HeadUnitDetector {
    public static final HeadUnitDetector INSTANCE;
    public static final Regex HEAD_UNIT_PATTERN;
    public static final List<String> DEVICE_FILE_PATHS;
    public static final List<String> DEVICE_PACKAGES;
    public static final AtomicBoolean initialized;

    static {
        INSTANCE = new HeadUnitDetector();
        // IGNORE_CASE lets any alternative match in upper or mixed case as well.
        HEAD_UNIT_PATTERN = new Regex("fyt|syu|mtc|microntek|hct|topway|joying|teyes|car|auto|statusbar|status_bar|navbar|navigation_bar|platform|board|hardware|product|manufacturer|model|brand|characteristics|device|chip|soc|qemu", RegexOption.IGNORE_CASE);
        DEVICE_FILE_PATHS = ListUtilsKt.listOfOrEmpty(new String[]{"/dev/auto_serial", "/oem/app", "/oem/fyt.prop", "/system/etc/fyt.prop", "/vendor/etc/fyt.prop", "/system/priv-app/MTCManager", "/system/priv-app/HCTManagerService", "/system/app/MTCManager"});
        DEVICE_PACKAGES = ListUtilsKt.listOfOrEmpty(new String[]{"com.syu.carlink", "com.syu.ms", "com.syu.radio", "com.syu.launcher", "com.fyt.boot", "com.fyt.launcher", "com.microntek.radio", "com.microntek.controlsettings", "android.microntek.service", "android.microntek.mtcser", "com.ts.MainUI", "com.tw.service", "com.nng.igo.primong.igoworld"});
        // Starts false; AtomicBoolean allows a compare-and-set across threads.
        initialized = new AtomicBoolean(false);
    }

    public final void init(Context context) {
        // A null context fails here through Kotlin's Intrinsics check.
        Intrinsics.checkNotNull(context, "context");
    }
}
