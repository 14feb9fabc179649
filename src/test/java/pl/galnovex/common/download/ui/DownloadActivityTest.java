package pl.galnovex.common.download.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import com.sun.net.httpserver.HttpsServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.math.BigInteger;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.DownloadServiceState;
import pl.galnovex.common.download.DownloadServiceTest;
import pl.galnovex.common.download.DownloadState;
import pl.galnovex.common.download.model.DownloadInfo;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.DownloadItemWrapperType;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.DownloadFragmentBinding;
import unnamed.DownloadServiceRepository;
import unnamed.DownloadTotalInfo;
import unnamed.InstallOnInternalDeviceDialog;
import unnamed.MapItemCache;
import unnamed.ProgressEvent;
import unnamed.StorageVolume;

/** Download / update maps (the new download screen): the user ticks the offered map and starts it; the bar follows the download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class DownloadActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void theScreenOpenedForUpdatesShowsItsTitle() {
        // as ApplicationNavigatorImpl.openDownloadMaps opens it
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadFragmentBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        binding.executePendingBindings();

        assertEquals(screen.getString(R.string.updates), binding.titleText.getText().toString());
    }

    @Test
    public void theBarFollowsTheChosenMapWhileItDownloads() throws Exception {
        byte[] body = new byte[3_000_000];
        new Random(7).nextBytes(body);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        HttpsServer server = DownloadServiceTest.localServer(body);
        ShadowStatFs.registerStats("/", 1 << 22, 1 << 22, 1 << 22);
        Application app = RuntimeEnvironment.getApplication();
        try {
            String volume = ExternalStorageUtil.getStorageVolumes().iterator().next().getPath();
            UpdateInfo file = new UpdateInfo("PL.map", new File(MapItemCache.mapsPathFor(volume), "Polska_new").getPath(),
                    body.length, md5, new URL("https://127.0.0.1:" + server.getAddress().getPort() + "/pl/"), false, "26.1", "", "");
            // as ApplicationNavigatorImpl.openDownloadMaps opens it
            DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class, new Intent(app, DownloadActivity.class)).setup().get();
            DownloadFragmentBinding binding = tickTheOfferedMapAndDownload(screen, file);
            Intent start;
            do {
                start = shadowOf(app).getNextStartedService();
            } while (!DownloadService.class.getName().equals(start.getComponent().getClassName()));
            // the started service, run by hand (Robolectric does not create started services)
            DownloadService service = Robolectric.buildService(DownloadService.class, start).create().get();
            service.onStartCommand(start, 0, 1);
            // what the bar shows each time the percentage changes (the binding's frame run at once)
            List<Integer> shown = new ArrayList<>();
            screen.getDownloadViewModel().getPercentValue().observeForever(percent -> {
                binding.executePendingBindings();
                shown.add(binding.progressBar.getProgress());
            });
            for (int n = 0; n < 1500 && !screen.isFinishing(); n++, Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue("the bar showed " + shown, shown.contains(50) && shown.contains(100));
            assertArrayEquals(body, Files.readAllBytes(file.getDownloadFile().toPath()));
            assertTrue(screen.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    /** Left while its download paused, the screen reopened shows the download's percentage, not 0. */
    @Test
    public void theScreenReopenedOnAPausedDownloadShowsItsProgress() {
        DownloadServiceRepository service = AppBase.getAppComponent().downloadServiceRepository();
        service.notifyState(DownloadServiceState.STARTED);
        DownloadInfo file = new DownloadInfo();
        file.setStatus(DownloadState.DOWNLOADING);
        service.notifyProgress(new ProgressEvent(file, new DownloadTotalInfo(1000, 150, 400, 1000, List.of("PL.map"))));
        service.notifyState(DownloadServiceState.PAUSED);

        // as ApplicationNavigatorImpl.openDownloadMaps opens it
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(40), screen.getDownloadViewModel().getPercentValue().getValue());
    }

    /** Resumed before its retry countdown ran out, the download reopened shows its progress without the retry error. */
    @Test
    public void theScreenReopenedOnAResumedRetryShowsNoRetryError() {
        DownloadServiceRepository service = AppBase.getAppComponent().downloadServiceRepository();
        DownloadInfo file = new DownloadInfo();
        file.setStatus(DownloadState.DOWNLOADING);
        service.notifyProgress(new ProgressEvent(file, new DownloadTotalInfo(1000, 150, 400, 1000, List.of("PL.map"))));
        service.notifyState(DownloadServiceState.PAUSED_FOR_RETRY);
        service.notifyRetryCountdown(28);
        service.notifyState(DownloadServiceState.STARTED);

        // The screen's observers subscribed in their order (state, then countdown), as they mostly are on the io threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(Boolean.FALSE, screen.getDownloadViewModel().getErrorVisible().getValue());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /** With a memory card, the question to install on the internal memory names it and its free space, not the card's. */
    @Test
    public void theInternalMemoryQuestionShowsTheInternalMemorysFreeSpace() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard1");
        for (StorageVolume volume : ExternalStorageUtil.getStorageVolumes()) {
            new File(volume.getPath()).mkdirs();
            ShadowStatFs.registerStats(volume.getPath(), 1_000_000, volume.isInternal() ? 300 : 700, 0);
        }
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)).setup().get();
        // as showInstallInternalDialog sets it up
        InstallOnInternalDeviceDialog dialog = new InstallOnInternalDeviceDialog();
        dialog.setBrandResources(screen.getBrandResourcesWrapper());
        dialog.setDiskSpace(screen.getDiskSpaceWrapper());

        StorageVolume internal = StorageVolume.getDefault();
        assertEquals(screen.getString(R.string.download_install_on_internal_device_message, internal.getDisplayName(), "1MB"),
                dialog.getMessage());
    }

    /** With no room inside but room on the memory card, yes to the card question downloads the chosen map to the card. */
    @Test
    public void yesToTheMemoryCardQuestionDownloadsTheMapToTheCard() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard1");
        StorageVolume card = null;
        for (StorageVolume volume : ExternalStorageUtil.getStorageVolumes()) {
            new File(volume.getPath()).mkdirs();
            ShadowStatFs.registerStats(volume.getPath(), 10_000, volume.isInternal() ? 100 : 5_000, 0);
            card = volume.isInternal() ? card : volume;
        }
        UpdateInfo file = new UpdateInfo("PL.map", new File(MapItemCache.mapsPathFor(StorageVolume.getDefault().getPath()), "Polska_new").getPath(),
                1_000_000, "0123456789abcdef0123456789abcdef", new URL("https://127.0.0.1:1/pl/"), false, "26.1", "", "");
        file.setReturn(); // an update of the installed map
        // as ApplicationNavigatorImpl.openDownloadMaps opens it
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)).setup().get();
        tickTheOfferedMapAndDownload(screen, file);
        DialogFragment question = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("INSTALL_ON_SD_CARD_DIALOG_TAG");
        ((AlertDialog) question.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String stored = screen.getDownloadUtilWrapper().restoreUpdates2().get(0).getDestination();
        assertTrue(stored, stored.startsWith(card.getInstallDir() + File.separator));
    }

    /** The update server's list, counted each time a screen's list manager loads it (nothing offered). */
    @Implements(className = "unnamed.UpdateListenerBase", isInAndroidSdk = false)
    public static class CountedUpdateList {
        static final AtomicInteger loads = new AtomicInteger();

        @Implementation
        protected static ArrayList<DownloadItemWrapper> loadItems() {
            loads.incrementAndGet();
            return new ArrayList<>();
        }
    }

    /** A download screen left earlier does not load the update list again when the download completes: only the open one does. */
    @Test
    @Config(instrumentedPackages = "unnamed.UpdateListenerBase", shadows = CountedUpdateList.class)
    public void aScreenLeftEarlierDoesNotReloadTheListWhenTheDownloadCompletes() throws Exception {
        DownloadServiceRepository service = AppBase.getAppComponent().downloadServiceRepository();
        service.notifyState(DownloadServiceState.STARTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            ActivityController<DownloadActivity> left = Robolectric.buildActivity(DownloadActivity.class, intent).setup();
            left.pause().stop().destroy();
            Robolectric.buildActivity(DownloadActivity.class, intent).setup();
            for (int n = 0; n < 250 && CountedUpdateList.loads.get() < 2; n++, Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int n = 0; n < 10; n++, Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            int opened = CountedUpdateList.loads.get();

            service.notifyState(DownloadServiceState.COMPLETED);
            for (int n = 0; n < 100 && CountedUpdateList.loads.get() < opened + 2; n++, Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(1, CountedUpdateList.loads.get() - opened);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /** Hands the screen the update server's offer of one map, as the load task does, ticks it and presses download. */
    private static DownloadFragmentBinding tickTheOfferedMapAndDownload(DownloadActivity screen, UpdateInfo file) {
        DownloadItemWrapper map = new DownloadItemWrapper();
        map.title = "Polska";
        map.type = DownloadItemWrapperType.MAP;
        map.size = file.getLength();
        map.updateInfos = new ArrayList<>(List.of(file));
        screen.getDownloadViewModel().downloadRepository.onSuccess(new ArrayList<>(List.of(map)));
        shadowOf(Looper.getMainLooper()).idle();
        DownloadFragmentBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        View root = binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        ((ViewGroup) binding.updates.getChildAt(0)).getChildAt(3).performClick(); // the map's check box
        binding.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return binding;
    }
}
