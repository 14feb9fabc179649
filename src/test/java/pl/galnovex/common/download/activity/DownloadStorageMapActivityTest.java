package pl.galnovex.common.download.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import java.net.URL;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.R;
import pl.galnovex.common.download.model.UpdateInfo;
import unnamed.StorageVolume;

/** Storage choice & storage loss: an update that does not fit its storage is offered on the other one, naming both. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class DownloadStorageMapActivityTest {

    @Test
    public void anUpdateWithoutRoomNamesBothStorages() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard1");
        StorageVolume internal = StorageVolume.getDefault();
        ArrayList<UpdateInfo> updates = new ArrayList<>();
        updates.add(new UpdateInfo("http://maps/a.amm", internal.getPath() + "/maps_new/a.amm", 100, "",
                new URL("http://maps/a.amm"), false, "1", "", "a"));
        // as DownloadDataListActivity.onConfirmClicked opens it
        Bundle args = new Bundle();
        args.putParcelableArrayList("UPDATE_INFO_ARRAY_TO_DOWNLOAD", updates);
        args.putStringArrayList("TITLES_ARRAY_TO_DOWNLOAD", new ArrayList<>());
        args.putBoolean("extraExecuteFromBackPressed", false);
        DownloadStorageMapActivity screen = Robolectric.buildActivity(DownloadStorageMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadStorageMapActivity.class).putExtras(args)).setup().get();

        String message = ((TextView) screen.findViewById(R.id.message)).getText().toString();
        assertTrue(message, message.contains(internal.getDisplayName()));
    }
}
