package pl.galnovex.common.settings.choosemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.automapa.R;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.buyupdate.BuyUpdateActivityTest;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.AppSettings2;
import unnamed.MapItemCache;

/** Choose map: the screen lists the maps installed on the storage (name and folder), the map in use marked; picking one goes through the licence. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, BuyUpdateActivityTest.Engine.class})
public class ChooseMapSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** A map folder (one data file) in the Maps folder of the storage volume, as a map download leaves it. */
    private static File installMap(String name) throws Exception {
        String volume = ExternalStorageUtil.getStorageVolumes().iterator().next().getPath();
        File map = new File(MapItemCache.mapsPathFor(volume), name);
        assertTrue(map.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(map, "roads.dat"))) {
            out.write(new byte[] {1, 2, 3});
        }
        return map;
    }

    /** SettingsNavigatorImpl.openChooseMap starts the screen with a plain intent. */
    private static RecyclerView openList() {
        ChooseMapSettingsActivity screen = Robolectric.buildActivity(ChooseMapSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseMapSettingsActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void theInstalledMapsAreOffered() throws Exception {
        File map = installMap("Polska");
        AppSettings2.setMapName("Polska"); // the map in use, as the install page leaves it

        RecyclerView list = openList();

        assertEquals(1, list.getAdapter().getItemCount());
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals("Polska", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals(map.getPath(), ((TextView) row.getChildAt(1)).getText().toString());
        assertTrue(row.hasOnClickListeners());
        assertTrue(row.isSelected()); // the map in use is marked
    }

    @Test
    public void aConfirmedPickSwitchesTheEngineToTheMap() throws Exception {
        installMap("Polska");
        AppSettings2.setMapName("Europe");
        LoadedMap.loadLicenceUpToItsSave();

        openList().getChildAt(0).performClick(); // Polska: the licence leaves Poland open, so the switch is only confirmed
        // The licence, reset for the new map, is loaded again and stops at its file save (hidden key, by rule).
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (StringIndexOutOfBoundsException hiddenKey) {
        }
        assertEquals("Polska", BuyUpdateActivityTest.Engine.activated);
    }
}
