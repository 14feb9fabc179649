package pl.galnovex.common.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.info.error.RemoveDiskWithMainDirActivity;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.mapcloud.LoginActivity;
import unnamed.LoadAndConfigureTask;

/** App start: the splash, started as the launcher starts it, opens the next screen the map load's result names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SplashScreenRoutingTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        LoadedMap.freshProcess();
    }

    /** The launcher's splash, with its load task's result handed to the controller as the task hands it. */
    private static pl.galnovex.automapa.info.SplashScreenActivity loaded(LoadError result) {
        pl.galnovex.automapa.info.SplashScreenActivity splash = Robolectric.buildActivity(
                pl.galnovex.automapa.info.SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The splash's own tasks run first, as on a device: the product key task, then the load task that it starts,
        // whose result the test's stands for (its listener is taken off). A task left running would end in a later
        // test, on the state that this test's result clears.
        SplashScreenController.ControllerState state = SplashScreenController.ControllerState.Companion.getInstance();
        waitFor(state.getInitialProductKeyGetAsyncTask());
        LoadAndConfigureTask load = state.getLoadAndConfigureAsyncTask();
        if (load != null) {
            load.setListener(null);
        }
        waitFor(load);
        splash.splashScreenController.onMapLoaded(result);
        return splash;
    }

    private static void waitFor(AsyncTask<?, ?, ?> task) {
        for (int i = 0; i < 3000 && task != null && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000L);
        }
    }

    private static void mapPage(Activity splash, String page) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("MAP_STARTUP", false));
        // MapMVVMActivity.getStartPage reads the page under this name and hands it to the Flutter navigator.
        assertEquals(page, next.getStringExtra("MAP_GO_TO_PAGE"));
    }

    @Test
    public void firstScreenOpensTheMapOnTheFirstScreenPage() {
        Activity splash = loaded(LoadError.AAM_FIRST_SCREEN);
        mapPage(splash, "first_screen");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mapToInstallOpensTheInstallPage() {
        mapPage(loaded(LoadError.AAM_INSTALL_MAP), "install");
    }

    @Test
    public void mapCloudLoginOpensTheLoginWithItsSkipButton() {
        Activity splash = loaded(LoadError.AAM_RUN_MAP_CLOUD_LOG_IN);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Read under these names by MapCloudSyncListener and LoginFragment.
        assertTrue(next.getBooleanExtra("intent_was_run_from_splashscreen", false));
        assertTrue(next.getBooleanExtra("intent_show_skip_button", false));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void mapCloudLoginStaysOpenWhileTheMapIsNotLoaded() {
        // The load asks for the login before it loads the map; a screen that reports itself restartable
        // would be sent back to the splash by the restart check on its create.
        Activity splash = loaded(LoadError.AAM_RUN_MAP_CLOUD_LOG_IN);
        Intent next = shadowOf(splash).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).create().get();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void removedDiskWithMainFolderAsksAndItsAnswerClosesTheSplash() {
        Activity splash = loaded(LoadError.AAM_REMOVE_DISK_WITH_MAIN_DIR);
        ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(RemoveDiskWithMainDirActivity.class.getName(), next.intent.getComponent().getClassName());

        shadowOf(splash).receiveResult(next.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mapLoadErrorShowsItsMessage() {
        Activity splash = loaded(LoadError.CANT_ACCESS_MAP_DATA);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(splash.getString(LoadError.CANT_ACCESS_MAP_DATA.describe()), message.getText().toString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void notEnoughStorageSpaceShowsAMessageWithNoPlaceholderLeft() {
        loaded(LoadError.NOT_ENOUGH_STORAGE_SPACE);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // SplashScreenDialogs.showLoadError shows the text as it is, with no format arguments.
        assertFalse(message.getText().toString(), message.getText().toString().contains("%"));
    }
}
