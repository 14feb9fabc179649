/*
 * Checks the crash handler that the content provider installs when attached: an ordinary crash
 * goes to the handler that was the default before, and its time is written into the marker file,
 * while one known inflate failure is dropped. The collecting lambda is set as default before
 * attachInfo so it is the handler the provider passes crashes to, and the finally block restores
 * the earlier default so later tests keep it.
 */
package pl.galnovex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ProviderInfo;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** Diagnostics: the crash handler the manifest provider installs marks a crash for the next start and passes it on; the known Huawei Android 10 crash is only recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class UncaughtExceptionHandlerContentProviderTest {

    @Test
    public void crashIsMarkedAndPassedOnExceptTheKnownHuaweiOne() throws Exception {
        Thread.UncaughtExceptionHandler jvm = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
            Application app = RuntimeEnvironment.getApplication();
            new UncaughtExceptionHandlerContentProvider().attachInfo(app, new ProviderInfo());
            File marker = GpsStateAwareApplication.dontLoadNativeAfterCrashLibFile(app);
            // Zero is written first, so the later check that the stored time is within a minute of
            // now passes only if the handler rewrote it.
            GpsStateAwareApplication.writeDontLoadNativeAfterCrash(marker, 0);

            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), passedOn);
            // The marker is read back as one long of epoch milliseconds; 60_000 ms allows a minute
            // of slack.
            try (DataInputStream in = new DataInputStream(new FileInputStream(marker))) {
                assertTrue(System.currentTimeMillis() - in.readLong() < 60_000);
            }

            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException(
                    "Couldn't inflate contentViews: java.util.ConcurrentModificationException"));
            // Still one: the second exception never reached the collecting handler.
            assertEquals(1, passedOn.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(jvm);
        }
    }
}
