/*
 * Tests ContentLauncherActivity with VIEW and SEND intents for local files, and the app's file
 * provider behind its content authority. Each launcher test writes a small file into the files
 * folder and makes paused AsyncTasks run inline. It then builds the activity and idles the main
 * looper before checking the splash intent it started. The provider test checks the MIME type, the
 * _data and _id columns, and that a path with ".." gets no row and no stream.
 */
package pl.galnovex.common.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.ActivityRouter;
import unnamed.PreferenceStore2;

/** File exchange with other apps: an opened favourites file is copied in and kept for the splash; the provider serves only its own folders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ContentLauncherActivityTest {

    /**
     * JUnit makes a new instance for each test, so this is the application Robolectric set up for
     * that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openedFavouritesAreCopiedAndHandedToTheSplash() throws Exception {
        // The file sits in the app's own files folder, so the file URI built from it can be read
        // back by the launcher.
        File sent = new File(app.getFilesDir(), "home.fav");
        Files.writeString(sent.toPath(), "<favorites/>");
        // With an executor that runs each task on the calling thread, the copy finishes inside
        // setup(). It has to be set before the activity is built.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ContentLauncherActivity activity = Robolectric.buildActivity(ContentLauncherActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(
                        Uri.fromFile(sent), "application/x-fav")).setup().get();
        // Idling delivers the callbacks the task posted to the main thread, such as starting the
        // splash.
        shadowOf(Looper.getMainLooper()).idle();

        // The copy's path is stored under amFavoritesFilePath. Its end shows that it went into a
        // favorites folder under the original name.
        String copy = PreferenceStore2.getPreferences().getString("amFavoritesFilePath", null);
        assertTrue(copy.endsWith("favorites/home.fav"));
        assertEquals("<favorites/>", Files.readString(new File(copy).toPath()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).getName(),
                started.getComponent().getClassName());
        // This flag tells the splash that the content launcher started it.
        assertTrue(started.getBooleanExtra(SplashScreenActivity.contentLauncherRunningKey, false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTraceSharedAsTextReachesTheLauncherAndGoesToTheSplash() throws Exception {
        File sent = new File(app.getFilesDir(), "drive.gps");
        Files.writeString(sent.toPath(), "$GPRMC");
        Intent share = new Intent(Intent.ACTION_SEND).setDataAndType(Uri.fromFile(sent), "text/plain");
        boolean resolved = false;
        // Checks that the manifest filter routes a text/plain SEND to this activity. The |= keeps
        // the flag true once any resolved entry matches.
        for (ResolveInfo found : app.getPackageManager().queryIntentActivities(share, 0)) {
            resolved |= ContentLauncherActivity.class.getName().equals(found.activityInfo.name);
        }
        assertTrue(resolved);

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ContentLauncherActivity activity = Robolectric.buildActivity(ContentLauncherActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).getName(),
                started.getComponent().getClassName());
        // The shared trace's path goes to the splash under contentLauncherGpsFileKey instead of
        // being stored as a favourites file.
        assertTrue(started.getStringExtra(SplashScreenActivity.contentLauncherGpsFileKey).endsWith("drive.gps"));
    }

    @Test
    public void providerTypesFilesAndRefusesPathsOutsideItsFolders() throws Exception {
        Files.writeString(new File(app.getCacheDir(), "trip.atm").toPath(), "x");
        // The "cache" path segment maps to the app's cache folder, where the file was just
        // written.
        Uri trip = Uri.parse("content://pl.galnovex.automapa.files/cache/trip.atm");
        // The type comes from the .atm file extension.
        assertEquals("application/x-atm", app.getContentResolver().getType(trip));
        Cursor row = app.getContentResolver().query(trip, null, null, null, null);
        row.moveToFirst();
        assertEquals(new File(app.getCacheDir(), "trip.atm").getAbsolutePath(), row.getString(row.getColumnIndex("_data")));
        // The single row reports _id 0.
        assertEquals(0, row.getLong(row.getColumnIndex("_id")));

        // ".." would resolve above the cache folder, so query answers null and opening throws
        // FileNotFoundException.
        Uri outside = Uri.parse("content://pl.galnovex.automapa.files/cache/..");
        assertNull(app.getContentResolver().query(outside, null, null, null, null));
        try {
            app.getContentResolver().openInputStream(outside);
            // This AssertionError is not caught below, because the catch takes only
            // FileNotFoundException.
            throw new AssertionError("opened a file outside the cache");
        } catch (FileNotFoundException expected) {
        }
    }
}
