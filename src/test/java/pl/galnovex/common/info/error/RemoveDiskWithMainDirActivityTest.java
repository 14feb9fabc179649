package pl.galnovex.common.info.error;

import static org.junit.Assert.assertEquals;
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
}
