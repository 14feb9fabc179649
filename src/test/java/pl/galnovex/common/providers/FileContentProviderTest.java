/*
 * Tests how files leave the app. The first test writes a route file into the routes folder and
 * shares it through ShareHelper from a running activity. It then takes the stream URI from inside
 * the wrapped send intent and checks, through the content resolver, the MIME type, display name
 * and byte size that the provider reports. The second test packs the cache folder into a zip
 * inside that same folder on a time-limited daemon thread, then lists the zip's entries to check
 * that the zip is not among them while the log file is.
 */
package pl.galnovex.common.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import unnamed.AppSettings2;
import unnamed.LogZipper;
import unnamed.ShareHelper;

/** File exchange: a saved route shared with another app is found by it through the app's content provider (name, size, type and path). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class FileContentProviderTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void aSharedRouteIsReadByTheOtherApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The route history's save dialog takes any name the user types, "#" too.
        File route = new File(AppSettings2.getRoutesDir(), "to work #2.atm");
        route.getParentFile().mkdirs();
        // "ATM route" is 9 bytes in UTF-8, which is the SIZE the provider is expected to report.
        Files.write(route.toPath(), "ATM route".getBytes(StandardCharsets.UTF_8));
        // The activity only serves as the context that share starts from, and its started intents
        // are read through its shadow.
        Activity history = Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup().get();

        // As the route history's "share" sends it.
        ShareHelper.share(history, "routes", route.getName(), "application/x-atm", "Route", "My route");
        // The started intent wraps the actual send intent in EXTRA_INTENT, the form a chooser
        // takes, so the stream URI is read from the inner one.
        Intent send = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);

        // The type given to share must come back from the provider for this URI.
        assertEquals("application/x-atm", app.getContentResolver().getType(shared));
        try (Cursor file = app.getContentResolver().query(shared, null, null, null, null)) {
            // The name contains spaces and "#", so the DISPLAY_NAME check fails if the URI loses
            // any part of the name.
            assertTrue(file.moveToFirst());
            assertEquals("to work #2.atm", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(9, file.getInt(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void theSharedLogsZipLeavesItselfOutOfTheCacheFolderItPacks() throws Exception {
        // "Share logs" packs the cache folder into a zip written in that same folder.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        Files.write(new File(cache, "app.log").toPath(), "started\n".getBytes(StandardCharsets.UTF_8));
        File zip = new File(cache, "logdata_.zip");
        // Zipping runs on its own daemon thread, so a run that never ends makes join time out
        // after 10 s and the assertion fail instead of hanging the test run.
        Thread packing = new Thread(() -> LogZipper.zip(new String[]{cache.getAbsolutePath()}, zip.getAbsolutePath()));
        packing.setDaemon(true);
        packing.start();
        packing.join(10000);
        assertFalse("the zip kept packing itself", packing.isAlive());

        List<String> entries = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            // Entry names start with the packed folder's name, so files in the cache folder appear
            // as "cache/" followed by the file name.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                entries.add(entry.getName());
            }
        }
        assertFalse(entries.contains("cache/logdata_.zip"));
        assertTrue(entries.contains("cache/app.log"));
    }
}
