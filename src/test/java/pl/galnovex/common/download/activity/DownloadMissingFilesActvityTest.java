package pl.galnovex.common.download.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.R;

/** Download / update maps (missing files): the question names the maps whose files are missing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class DownloadMissingFilesActvityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static String messageFor(String... titles) {
        // started as DownloadDataListActivity starts it for the selected items
        Intent intent = new Intent().putStringArrayListExtra("TITLES_ARRAY_TO_DOWNLOAD", new ArrayList<>(Arrays.asList(titles)))
                .putParcelableArrayListExtra("UPDATE_INFO_ARRAY_TO_DOWNLOAD", new ArrayList<>());
        DownloadMissingFilesActvity activity = Robolectric.buildActivity(DownloadMissingFilesActvity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void oneMapIsNamed() {
        assertTrue(messageFor("Poland 2024.06").contains("'Poland'"));
    }

    @Test
    public void severalMapsAreNamed() {
        String message = messageFor("Poland 2024.06", "Europe 2024.06");
        assertTrue(message, message.contains("'Poland', 'Europe'"));
    }
}
