/*
 * Exercises the install channel on the app's shared Flutter engine by calling it from the Dart end
 * with the JSON an install page sends. The install tests check what install_map leaves behind: the
 * queued updates read back from the download util, the active map directory and the last started
 * service. The progress tests go further. pushesOfARunningDownload attaches the channel to a page
 * host before or after the install and may write the map's version.info. It then feeds the
 * download service repository a state and a progress event, and returns every push the channel
 * made to Dart as method-plus-arguments strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.DownloadServiceState;
import pl.galnovex.common.download.DownloadState;
import pl.galnovex.common.download.model.DownloadInfo;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.ExternalStorageUtil;

/** Map install page: the Flutter install page asks to install a map that is not on the device; its files are queued and the download service starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class InstallChannelTest {

    @Test
    public void mapNotOnStorageIsQueuedForDownload() {
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        // The result is unused; it is fetched before the first call for what building it sets up,
        // and each test here does the same.
        graph.appConfigChannelConfigProvider.get();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/install");

        // One map of 3 bytes for the map type Polska, with mapIsOnStorage false so it has to be
        // downloaded.
        dart.invokeMethod("install_map", Map.of("json", "{\"mapType\":\"Polska\",\"destination\":\"internal\","
                + "\"mapIsOnStorage\":false,\"maps\":[{\"name\":\"PL.map\",\"lengthInBytes\":3,\"md5\":\"a1\","
                + "\"link\":\"https://maps.example/pl/\",\"version\":\"26.1\"}]}"));
        shadowOf(Looper.getMainLooper()).idle();

        // Read back from storage rather than from the channel, so this checks what install_map
        // saved.
        List<UpdateInfo> queued = graph.getDownloadUtilWrapper().restoreUpdates2();
        assertEquals(1, queued.size());
        assertEquals("PL.map", queued.get(0).getFileName());
        assertEquals("https://maps.example/pl/", queued.get(0).link.toString());
        // The download folder is the map type plus _new: Polska gives Polska_new inside Maps.
        assertTrue(queued.get(0).getDestination().endsWith("Maps/Polska_new"));
        // The map in use is then the map's folder in the Maps folder where the map lists (MapItemCache) find it.
        String volume = ExternalStorageUtil.getStorageVolumes().iterator().next().getPath();
        // The first storage volume's maps path joined with the map type, here ending in Polska.
        assertEquals(new File(MapItemCache.mapsPathFor(volume), "Polska").getPath(), AppSettings2.getActiveMapDirectory());
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // Only the latest started service is checked, as others may have started before it.
        assertEquals(DownloadService.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
    }

    /**
     * The same install as the first test. Other tests derive variants by replacing Polska with
     * Europe, or by inserting a readers array before the string's only closing ]}.
     */
    private static final String INSTALL_PL = "{\"mapType\":\"Polska\",\"destination\":\"internal\","
            + "\"mapIsOnStorage\":false,\"maps\":[{\"name\":\"PL.map\",\"lengthInBytes\":3,\"md5\":\"a1\","
            + "\"link\":\"https://maps.example/pl/\",\"version\":\"26.1\"}]}";

    /** An update of the installed Poland map: the download's state and progress reach the page before any retry countdown. */
    @Test
    public void aRunningDownloadsProgressReachesThePage() throws Exception {
        // The map is on disk and the page is attached after the install, so the push names Poland
        // (updatePL true).
        List<String> got = pushesOfARunningDownload(INSTALL_PL, true, false);
        assertTrue(got.toString(), got.contains("updateMap {\"updatePL\":true,\"updateEU\":false,\"progress\":25,\"started\":true,"
                + "\"paused\":false,\"error\":false,\"completed\":false,\"errorMessage\":\"\"}"));
        assertTrue(got.toString(), got.stream().anyMatch(m -> m.startsWith("updateMapDownloadData {\"sizeToDownloadInBytes\":200,"
                + "\"sizeDownloadedInBytes\":50,") && m.endsWith("\"isDownloadInProgress\":true,\"isDownloadPaused\":false,"
                + "\"isDownloadCompleted\":false,\"downloadMapType\":\"PL\"}")));
    }

    /** A first install (no map on disk yet): the download's progress reaches the page as the map the install chose. */
    @Test
    public void aFirstInstallsProgressReachesThePage() throws Exception {
        // Europe with nothing on disk: the push names Europe, and the download data's map type is
        // EU.
        List<String> got = pushesOfARunningDownload(INSTALL_PL.replace("Polska", "Europe"), false, false);
        assertTrue(got.toString(), got.contains("updateMap {\"updatePL\":false,\"updateEU\":true,\"progress\":25,\"started\":true,"
                + "\"paused\":false,\"error\":false,\"completed\":false,\"errorMessage\":\"\"}"));
        assertTrue(got.toString(), got.stream().anyMatch(m -> m.startsWith("updateMapDownloadData {") && m.endsWith("\"downloadMapType\":\"EU\"}")));
    }

    /** The page opened first and Europe chosen on it: the download's progress reaches the page as Europe. */
    @Test
    public void aMapChosenAfterThePageOpenedReachesThePageAsChosen() throws Exception {
        // As above, but with the page attached before install_map, so the map choice has to reach
        // an already attached page.
        List<String> got = pushesOfARunningDownload(INSTALL_PL.replace("Polska", "Europe"), false, true);
        assertTrue(got.toString(), got.contains("updateMap {\"updatePL\":false,\"updateEU\":true,\"progress\":25,\"started\":true,"
                + "\"paused\":false,\"error\":false,\"completed\":false,\"errorMessage\":\"\"}"));
        assertTrue(got.toString(), got.stream().anyMatch(m -> m.startsWith("updateMapDownloadData {") && m.endsWith("\"downloadMapType\":\"EU\"}")));
    }

    /** What the page is sent once the map is queued (its version.info on disk or not; the page opened before or after) and its download runs. */
    private List<String> pushesOfARunningDownload(String install, boolean mapOnDisk, boolean pageFirst) throws Exception {
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        // The channel config's own install channel, which the test attaches as a page host would.
        InstallChannel channel = graph.appConfigChannelConfigProvider.get().getInstallChannel();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/install");
        List<MethodCall> pushes = new CopyOnWriteArrayList<>();
        // Records each push from the native side; nothing replies to them.
        dart.setMethodCallHandler((call, result) -> pushes.add(call));
        SearchNavigator navigator = (SearchNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SearchNavigator.class}, (proxy, method, args) -> method.getName().equals("hashCode") ? 0 : null);
        if (pageFirst) {
            channel.attachActivity(disposable -> { }, navigator);
        }
        dart.invokeMethod("install_map", Map.of("json", install));
        shadowOf(Looper.getMainLooper()).idle();
        // Written after install_map, since that call sets the active map directory the file goes
        // into.
        if (mapOnDisk) {
            File installed = new File(AppSettings2.getActiveMapDirectory());
            installed.mkdirs();
            try (FileWriter versionInfo = new FileWriter(new File(installed, "version.info"))) {
                versionInfo.write("PL_2026_01.1_E13\n");
            }
        }
        // as the page's host attaches it (ChannelRegistry, PanelEngineController)
        if (!pageFirst) {
            channel.attachActivity(disposable -> { }, navigator);
        }

        DownloadServiceRepository service = graph.downloadServiceRepository();
        // The state comes first, then one progress event with one DOWNLOADING file. The tests
        // expect 200 bytes to download, 50 downloaded and progress 25, which is 50 of 200 as a
        // percentage.
        service.notifyState(DownloadServiceState.STARTED);
        DownloadInfo file = new DownloadInfo();
        file.setStatus(DownloadState.DOWNLOADING);
        service.notifyProgress(new ProgressEvent(file, new DownloadTotalInfo(1000, 150, 50, 200, List.of("PL.map"))));
        // Up to 100 idles 10 ms apart, ending once the download data push arrives; the expected
        // updateMap push is not waited for separately.
        for (int i = 0; i < 100 && pushes.stream().noneMatch(c -> c.method.equals("updateMapDownloadData")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> got = new ArrayList<>();
        // Each push becomes its method name, a space and its arguments' text, which the tests
        // match with contains, startsWith and endsWith.
        pushes.forEach(c -> got.add(c.method + " " + c.arguments));
        return got;
    }

    /** The page's free space on the memory card is the card's free bytes, not its size. */
    @Test
    public void freeSpaceOnTheCardIsItsFreeBytes() throws Exception {
        // A mounted card is added so the storage volumes include a card for the page to report on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard1");
        for (StorageVolume volume : ExternalStorageUtil.getStorageVolumes()) {
            new File(volume.getPath()).mkdirs();
            // Every volume reports 1000 blocks, with 300 free and 300 available.
            ShadowStatFs.registerStats(volume.getPath(), 1000, 300, 300);
        }
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        graph.appConfigChannelConfigProvider.get();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/install");

        List<Object> replies = new ArrayList<>();
        DartCall.call(dart, "get_free_space_on_sdcard_in_bytes", null, replies);
        // 300 blocks' worth, not the 1000-block size.
        assertEquals(300L * ShadowStatFs.BLOCK_SIZE, ((Number) replies.get(0)).longValue());
    }

    /** A map install's readers (its voices): once downloaded and installed they are in the voice list the voice service picks from. */
    @Test
    public void anInstallsReadersReachTheVoiceList() throws Exception {
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        graph.appConfigChannelConfigProvider.get();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/install");
        // Inserts a readers array with one 3-byte voice file just before the JSON's closing brace.
        dart.invokeMethod("install_map", Map.of("json", INSTALL_PL.replace("]}", "],\"readers\":[{\"name\":\"pl_Ewa.voice\","
                + "\"lengthInBytes\":3,\"md5\":\"b2\",\"link\":\"https://maps.example/voices/\",\"version\":\"26.1\"}]}")));
        shadowOf(Looper.getMainLooper()).idle();

        List<UpdateInfo> queued = graph.getDownloadUtilWrapper().restoreUpdates2();
        // Picked by file name because the queue also holds the map file.
        UpdateInfo reader = queued.stream().filter(u -> u.getFileName().equals("pl_Ewa.voice")).findFirst().get();
        File downloaded = reader.getDownloadFile();
        downloaded.getParentFile().mkdirs();
        // Three bytes, matching the reader's lengthInBytes, are written where the download would
        // leave the file.
        try (FileWriter out = new FileWriter(downloaded)) {
            out.write("abc");
        }
        // prepareTargets must succeed; afterwards the voice list finds the file under the reader's
        // destination.
        assertTrue(new UpdateInstaller(queued, null).prepareTargets());

        List<VoiceFile> voices = VoiceFileRepository.listVoiceFiles().getLanguages();
        assertEquals(1, voices.size());
        assertEquals(new File(reader.getDestination(), "pl_Ewa.voice").getPath(), voices.get(0).getPath());
    }
}
