/*
 * Runs the internet connection check screen under Robolectric in two network states. Online,
 * afterCheck builds the screen, steps the main looper until another activity starts and returns
 * that intent. The intent must name either the target from EXTRA_ACTIVITY_TO_RUN, with the update
 * list passed on, or the splash screen when no list was given. Offline, the active network is
 * cleared, the test waits for the buttons to appear and then checks the settings and close
 * actions. Each test begins by resetting process state through LoadedMap.freshProcess.
 */
package pl.galnovex.common.dialog.checkInternetConnectionDialog.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.download.ui.DownloadActivity;

/** Online status (connectivity prompt): the connection check before a download goes on to the download once online. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CheckInternetConnectionDialogTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Runs before each test, so process state left behind by another test does not decide what
        // the check does.
        LoadedMap.freshProcess();
    }

    private static Intent afterCheck(Intent i) throws InterruptedException {
        CheckInternetConnectionDialog dialog = Robolectric.buildActivity(CheckInternetConnectionDialog.class, i).setup().get();
        Intent next = null;
        // Up to 300 rounds of 10 ms, about three seconds. Each round idles the main looper so
        // results posted from the check's thread get delivered, and the loop stops at the first
        // started intent.
        for (int n = 0; n < 300 && next == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(dialog).getNextStartedActivity();
        }
        // The screen must also finish itself once it has launched the next step.
        assertTrue(dialog.isFinishing());
        return next;
    }

    @Test
    public void onlineCheckStartsTheDownloadWithTheUpdatesOrReturnsToTheSplash() throws Exception {
        // As ApplicationNavigatorImpl.openDownloadUpdates builds it.
        UpdateInfo update = new UpdateInfo();
        // A distinct destination lets the test recognize the same update on the far side of the
        // launch.
        update.setDestination("/sd/AutoMapa/Maps/PL.map");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CheckInternetConnectionDialog.class)
                .putExtra("EXTRA_ACTIVITY_TO_RUN", DownloadActivity.class.getName())
                .putParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD", new ArrayList<>(Collections.singletonList(update)))
                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent next = afterCheck(i);
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        // The list is read back by its key from the launched intent, which proves the extra is
        // forwarded.
        ArrayList<UpdateInfo> passed = next.getParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD");
        assertEquals("/sd/AutoMapa/Maps/PL.map", passed.get(0).getDestination());

        // An empty update list leaves the array out: back to the splash, on top of the task.
        next = afterCheck(new Intent(RuntimeEnvironment.getApplication(), CheckInternetConnectionDialog.class)
                .putExtra("EXTRA_ACTIVITY_TO_RUN", DownloadActivity.class.getName()));
        // Without an update array the screen goes to the splash screen instead of the named
        // target.
        assertEquals(pl.galnovex.automapa.info.SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        // A bit test, because other flags may be set alongside CLEAR_TOP.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void offlineTheButtonsComeAfterTheCheckAndOpenTheWirelessSettingsOrClose() throws Exception {
        // With no active network info the check cannot succeed, so it runs until it gives up.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Built with Robolectric's default intent, so no target or updates are named.
        CheckInternetConnectionDialog dialog = Robolectric.buildActivity(CheckInternetConnectionDialog.class).setup().get();
        // Right after setup the buttons are still hidden while the check runs.
        assertFalse(dialog.confirmButton.isShown());
        // the check gives up after ten seconds without a network
        for (int n = 0; n < 600 && !dialog.confirmButton.isShown(); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        dialog.confirmButton.performClick();
        // Confirm starts its activity for a result, so the intent is read from the for-result
        // queue; its action must be the wireless settings screen.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(dialog).getNextStartedActivityForResult().intent.getAction());
        // Cancel must close the screen without starting anything else.
        dialog.cancelButton.performClick();
        assertTrue(dialog.isFinishing());
    }
}
