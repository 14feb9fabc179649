/*
 * Checks that the storage choice screen, opened with one pending update larger than the free space
 * on the default volume, answers a tap on that volume's size text with a not-enough-space toast
 * that names device memory. The free space is faked with Robolectric's StatFs shadow before the
 * activity is built, so the screen reads the reduced figures while it sets up.
 */
package pl.galnovex.common.configuration.storage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import java.net.URL;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.download.model.UpdateInfo;
import unnamed.StorageVolume;

/** Storage choice: a storage without room for the downloads says which storage is short when its row is tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ConfigurationStorageActivityTest {

    @Test
    public void theDeviceMemoryWithoutRoomNamesTheDeviceMemory() throws Exception {
        // The update's destination is placed under this path, so the screen has to count it
        // against the default volume whose stats are registered next.
        String internal = StorageVolume.getDefault().getPath();
        // 50 blocks free, an update of 300 blocks
        ShadowStatFs.registerStats(internal, 1000, 50, 50);
        ArrayList<UpdateInfo> updates = new ArrayList<>();
        // The size is 300 blocks in bytes, so with a block size of b the update needs 300·b
        // against 50·b free.
        updates.add(new UpdateInfo("http://maps/a.amm", internal + "/AutoMapa/Maps/Polska/a.amm", 300L * ShadowStatFs.BLOCK_SIZE,
                "", new URL("http://maps/a.amm"), false, "1", "", "a"));
        // The list travels under the extra key the screen reads. setup() runs create, start and
        // resume, so the rows are filled before the click.
        ConfigurationStorageActivity screen = Robolectric.buildActivity(ConfigurationStorageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigurationStorageActivity.class)
                        .putParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD", updates)).setup().get();

        // the row itself is disabled; its texts explain
        screen.deviceMemorySizeText.performClick();
        // The expected text is built from the same format string with the device memory label as
        // its argument, so the check holds in any locale the resources provide.
        assertEquals(screen.getString(R.string.s_loader_error_not_enough_space,
                        screen.getString(R.string.am_config_configuration_storage_device_memory)),
                ShadowToast.getTextOfLatestToast());
    }
}
