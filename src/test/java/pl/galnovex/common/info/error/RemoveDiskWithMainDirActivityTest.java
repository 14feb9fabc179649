package pl.galnovex.common.info.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.configuration.ConfigurationStorageListActivity;
import unnamed.AppSettings2;
import unnamed.ObbDirectoryLocator;
import unnamed.StoragePath;

/** Storage choice & storage loss: when the storage with the main folder is gone and no map is left, confirming sends the user to choose a storage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RemoveDiskWithMainDirActivityTest {

    @Test
    public void withNoMapLeftConfirmOpensTheStorageChoice() {
        ActivityController<RemoveDiskWithMainDirActivity> question =
                Robolectric.buildActivity(RemoveDiskWithMainDirActivity.class).setup();
        RemoveDiskWithMainDirActivity activity = question.get();
        assertEquals(activity.getString(R.string.am_config_device_with_am_was_removed, ""),
                ((TextView) activity.findViewById(R.id.message)).getText().toString());

        activity.findViewById(R.id.confirmButton).performClick();
        assertEquals(ConfigurationStorageListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        question.pause().stop().destroy();
    }

    @Test
    public void theStartFindsTheStoredStorageOnARemovedCardGone() {
        // a card's folder, as the storage list's pick stores it; the card is then taken out
        AppSettings2.updateStorageRoot("/storage/1234-5678/Android/obb/pl.galnovex.automapa");
        try {
            // LoadAndConfigureTask's check before it returns AAM_REMOVE_DISK_WITH_MAIN_DIR (this question)
            assertFalse(ObbDirectoryLocator.getInstance().isKnownStorage(new StoragePath(AppSettings2.getMainDirectory()).rootPrefix()));
        } finally {
            AppSettings2.resetStorage();
        }
    }
}
