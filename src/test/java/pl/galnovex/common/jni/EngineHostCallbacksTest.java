/*
 * Calls the static Java methods the native engine uses for resources by name, storage space and
 * connection state, with Robolectric shadows supplying the file system statistics and the active
 * network. Storage listing is read through two wrapper classes with the same simple names, one in
 * pl.galnovex.Components and one in this package. Both must report the same byte counts for the
 * default volume.
 */
package pl.galnovex.common.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.Components.ToolsJNI;
import pl.galnovex.common.LoadedMap;
import unnamed.StorageVolume;

/** The engine's calls into Java for its resources, storage and connectivity, made as the native side makes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class EngineHostCallbacksTest {

    /** The app's own load: it sets up the engine library (ToolsJNI.JNISetup with the app's host config). */
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void engineReadsTheAppResourcesByName() {
        Context app = RuntimeEnvironment.getApplication();

        // A name matching a string resource gives its text; the colour lookup returns an Integer,
        // so the expected ARGB value is boxed.
        assertEquals(app.getString(R.string.app_name), ToolsJNI.getStringResource("app_name"));
        assertEquals(Integer.valueOf(0xFF1A3A5C), ToolsJNI.getColorResource("colorLogoBack"));
        // An unknown name gives null, not an exception.
        assertEquals(null, ToolsJNI.getStringResource("no_such_resource"));
    }

    @Test
    public void storagesListGivesFreeAndTotalBytesOfTheAppStorage() {
        String path = StorageVolume.getDefault().getPath();
        // The directory is created first so the storage path exists on disk.
        new File(path).mkdirs();
        // Total 1000 blocks, free 300 and available 200. The expected values use the free count,
        // so freeBytes must be 300 × BLOCK_SIZE and not the available 200 × BLOCK_SIZE.
        ShadowStatFs.registerStats(path, 1000, 300, 200);
        long free = 300L * ShadowStatFs.BLOCK_SIZE, total = 1000L * ShadowStatFs.BLOCK_SIZE;

        pl.galnovex.Components.NativeStorageWrapper volume = null;
        // Entries are matched by writablePath; if several share the path, the last one is kept.
        for (pl.galnovex.Components.NativeStorageWrapper v : pl.galnovex.Components.NativeStoragesListWrapper.getStoragesList()) {
            if (v.writablePath.equals(path)) volume = v;
        }
        assertNotNull(volume);
        assertEquals(free, volume.freeBytes);
        assertEquals(total, volume.totalBytes);

        NativeStorageWrapper jniVolume = null;
        for (NativeStorageWrapper v : NativeStoragesListWrapper.getStoragesList()) {
            if (v.writablePath.equals(path)) jniVolume = v;
        }
        assertNotNull(jniVolume);
        assertEquals(free, jniVolume.freeBytes);
        assertEquals(total, jniVolume.totalBytes);

        // This takes the path directly and must give the same figures as the list entry.
        NativeStorageWrapper disk = NativeStoragesListWrapper.getDiskFreeSpaceEx(path);
        assertEquals(free, disk.freeBytes);
        assertEquals(total, disk.totalBytes);
    }

    @Test
    public void connectionIsActiveOnlyWhileTheActiveNetworkIsConnected() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        // A connected Wi-Fi network counts as active.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NativeConnectivityMonitorWrapper.isConnectionActive());

        // A network that is still connecting does not count, so the check needs the connected
        // state and not merely an active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(NativeConnectivityMonitorWrapper.isConnectionActive());

        // With no active network at all the result is false, not an exception.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NativeConnectivityMonitorWrapper.isConnectionActive());
    }
}
