/*
 * One test sets up a mounted external card next to internal storage, gives every listed volume a
 * StatFs entry and writes a 100-byte basic.a under the default config folder's Maps/Polska on the
 * card. It clears the stored storage choice with AppSettings2.resetStorage and opens the storage
 * list, polling until its storages are loaded. It then picks the card's row, waits while the
 * progress bar shows, reloads the settings and expects the card's absolute path as storage root
 * and a follow-up activity to have been started.
 */
package pl.galnovex.common.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.PrefKeys;
import unnamed.AppSettings2;
import unnamed.StorageVolume;

/** Storage choice & storage loss: after the card with the main folder is gone, the storage picked in the list is the one the loader then reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ConfigurationStorageListActivityTest {

    @Test
    public void thePickedStorageWithAMapBecomesTheStorage() throws Exception {
        // The mounted state and the extra external dir give the volume list a card besides
        // internal storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard1");
        StorageVolume card = null;
        for (StorageVolume volume : ExternalStorageUtil.getStorageVolumes()) {
            new File(volume.getPath()).mkdirs();
            // Each volume is created on disk and reports 100000 blocks in all, free and available,
            // so none looks full.
            ShadowStatFs.registerStats(volume.getPath(), 100000, 100000, 100000);
            // The last volume that is not internal is the one kept as the card.
            if (!volume.isInternal()) {
                card = volume;
            }
        }
        assertNotNull(card);
        // The map folder is built under the card's label, the same value the storage root is
        // compared with at the end.
        File map = new File(card.getLabel(), PrefKeys.StaticConfig.defaultConfigValue + "/Maps/Polska");
        map.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(map, "basic.a"))) {
            out.write(new byte[100]);
        }
        // as RemoveDiskWithMainDirActivity.onConfirmClick leaves the settings before it opens the list
        AppSettings2.resetStorage();

        ConfigurationStorageListActivity list = Robolectric.buildActivity(ConfigurationStorageListActivity.class).setup().get();
        // Storages load after setup returns; polled every 10 ms, at most 200 times.
        for (int i = 0; i < 200 && list.storages.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int row = -1;
        // Rows are matched by volume equality; if several match, the last one wins.
        for (int i = 0; i < list.storages.size(); i++) {
            if (list.storages.get(i).getVolume().equals(card)) {
                row = i;
            }
        }
        // On failure the message prints the loaded storages.
        assertTrue(list.storages.toString(), row >= 0);
        // The click handler is called directly with a null view, the row as both position and id.
        list.onItemClicked(list.getListView(), null, row, row);
        // The progress bar shows while the choice is applied; the loop ends once it hides or after
        // about two seconds.
        for (int i = 0; i < 200 && list.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Reloading makes the check read what was stored, not only what the screen holds in
        // memory.
        AppSettings2.load();
        assertEquals(new File(card.getLabel()).getAbsolutePath(), AppSettings2.getStorageRoot());
        assertNotNull(shadowOf(list).getNextStartedActivity());
    }
}
