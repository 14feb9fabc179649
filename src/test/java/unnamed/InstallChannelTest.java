package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.download.model.UpdateInfo;
import pl.galnovex.common.util.ExternalStorageUtil;

/** Map install page: the Flutter install page asks to install a map that is not on the device; its files are queued and the download service starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class InstallChannelTest {

    @Test
    public void mapNotOnStorageIsQueuedForDownload() {
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        graph.appConfigChannelConfigProvider.get();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/install");

        dart.invokeMethod("install_map", Map.of("json", "{\"mapType\":\"Polska\",\"destination\":\"internal\","
                + "\"mapIsOnStorage\":false,\"maps\":[{\"name\":\"PL.map\",\"lengthInBytes\":3,\"md5\":\"a1\","
                + "\"link\":\"https://maps.example/pl/\",\"version\":\"26.1\"}]}"));
        shadowOf(Looper.getMainLooper()).idle();

        List<UpdateInfo> queued = graph.getDownloadUtilWrapper().restoreUpdates2();
        assertEquals(1, queued.size());
        assertEquals("PL.map", queued.get(0).getFileName());
        assertEquals("https://maps.example/pl/", queued.get(0).link.toString());
        assertTrue(queued.get(0).getDestination().endsWith("Maps/Polska_new"));
        // The map in use is then the map's folder in the Maps folder where the map lists (MapItemCache) find it.
        String volume = ExternalStorageUtil.getStorageVolumes().iterator().next().getPath();
        assertEquals(new File(MapItemCache.mapsPathFor(volume), "Polska").getPath(), AppSettings2.getActiveMapDirectory());
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        assertEquals(DownloadService.class.getName(), started.get(started.size() - 1).getComponent().getClassName());
    }
}
