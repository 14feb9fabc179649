package pl.galnovex.common.info.about.mvvm.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.ListRows;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.info.about.mvvm.data.webservice.Extra;
import pl.galnovex.common.info.about.mvvm.data.webservice.MCLicenseSourceResponse;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.MapItemCache;
import unnamed.NetworkChecker;

/** About screen, opened from the map's options: shows the app's version, build and copyright year. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AboutActivityTest {
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void showsTheAppVersionBuildAndYear() {
        // after the start's licence load, as ApplicationNavigatorImpl.openAbout starts it
        LoadedMap.loadLicenceUpToItsSave();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        // Work posted to the main looper runs only when it is idled, so the text checks below read
        // the views after that.
        shadowOf(Looper.getMainLooper()).idle();

        String version = AppBase.getCanonicalAppVersionEx(false);
        // The version is split at its first dot: for a version "26.1.3" the first view must show
        // "26." and the second "1.3". A version with no dot would make indexOf return -1,
        // substring would throw and the test would fail.
        assertEquals(version.substring(0, version.indexOf('.')) + ".", about.binding.errorText.getText().toString());
        assertEquals(version.substring(version.indexOf('.') + 1), about.binding.hintText.getText().toString());
        assertEquals(about.getString(R.string.about_build) + " " + AppBase.getBuildNumber(),
                about.binding.subtitleText.getText().toString());
        // The year comes from the machine's clock, so the expected text is computed the same way
        // and not fixed.
        assertEquals(about.getString(R.string.about_all_rights_reserved, Calendar.getInstance().get(Calendar.YEAR)),
                about.binding.timeText.getText().toString());
    }

    @Test
    public void showsTheEditionLookedUpForTheLicenceNumber() throws InterruptedException {
        LoadedMap.loadLicenceUpToItsSave();
        // as the start's edition lookup (LoadAndConfigureTask.notifyUpdate) leaves it: cached under the licence number
        String licence = AppBase.getAppComponent().getLicenseManagerWrapper().getCity();
        AppBase.getAppComponent().getEditionCache().cacheResponse(licence,
                new MCLicenseSourceResponse("ok", new Extra(null, "f&f", "Friends & family", null, null, null)));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        // The lambda yields null while the view model's edition name differs and true once it
        // equals the cached name.
        ListRows.await(() -> Objects.equals("Friends & family", about.getViewModel().editionName.getValue()) ? true : null);
        // Idling afterwards lets the LiveData observer copy the name into the footer view.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Friends & family", about.binding.footerText.getText().toString());
    }

    @Test
    public void showsTheEditionLogoLookedUpWhileItsFirstHideRuns() throws InterruptedException {
        LoadedMap.loadLicenceUpToItsSave();
        String licence = AppBase.getAppComponent().getLicenseManagerWrapper().getCity();
        AppBase.getAppComponent().getEditionCache().cacheResponse(licence,
                new MCLicenseSourceResponse("ok", new Extra(null, "dhl", null, null, null, null)));

        // the first binding hides the logo (no edition yet) with a 200 ms animation; the cached edition comes before its end
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        // The test waits until isLoading is true, which happens while the hide animation from the
        // first binding is still running.
        ListRows.await(() -> Boolean.TRUE.equals(about.getViewModel().isLoading.getValue()) ? true : null);
        // idleFor moves the main looper clock on by one second, well past the 200 ms hide, so the
        // animation's end and whatever it schedules have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, about.binding.actionIcon.getVisibility());
        // getCreatedFromResId gives the drawable resource the icon was set from, so this ties the
        // shown logo to the cached edition code.
        assertEquals(R.drawable.ic_about_edition_dhl, shadowOf(about.binding.actionIcon.getDrawable()).getCreatedFromResId());
    }

    /** Retry of an automatic update that waits for Wi-Fi (Wi-Fi only, the phone on mobile data): the service stops itself. */
    @Test
    public void retryingAnUpdateThatWaitsForWifiLetsTheDownloadServiceStopItself() throws Exception {
        LoadedMap.loadLicenceUpToItsSave();
        Application app = RuntimeEnvironment.getApplication();
        // Only the first storage volume is used, and the update's target path is placed in its
        // maps folder.
        String volume = ExternalStorageUtil.getStorageVolumes().iterator().next().getPath();
        UpdateInfo item = new UpdateInfo("PL.map", new File(MapItemCache.mapsPathFor(volume), "Polska_new").getPath(),
                10, "", new URL("https://127.0.0.1/pl/"), false, "26.1", "", "");
        item.addAutoParam();
        NetworkChecker.setUpdates(List.of(item));
        // With Wi-Fi only set and the active network reported below as a connected mobile network,
        // the update has to wait for Wi-Fi.
        NetworkChecker.setWifiOnly(true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                        NetworkInfo.State.CONNECTED));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Services started during the activity's setup are dropped, so the loop below sees only
        // starts caused by the retry.
        shadowOf(app).clearStartedServices();

        about.getViewModel().emitRetryEvent();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        // The retry may start other services as well, so their intents are skipped until
        // DownloadService's. If none matches, getNextStartedService returns null, the loop throws
        // a NullPointerException and the test fails.
        while (!DownloadService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        // as the system runs the start: onCreate stops the service at once, then its start command arrives
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();

        // isStoppedBySelf is true only if the service called stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
