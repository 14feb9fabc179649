package pl.galnovex.common.gpscoords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.enginestub.ShadowAutomapa;

/** The degrees-minutes-seconds editor of the GPS coordinates screen, opened for the latitude as that screen opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class,
        shadows = {ShadowFacebookSdk.class, GpsCoordSetupActivityTest.PolandMap.class})
public class GpsCoordSetupActivityTest {

    /** The engine with a map of Poland loaded. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class PolandMap extends ShadowAutomapa {
        @Implementation
        protected static boolean native_getMapBounds(Automapa.MapBounds bounds, boolean overlap) {
            bounds.latitude1 = 54.9;
            bounds.latitude2 = 49.0;
            bounds.longitude1 = 14.1;
            bounds.longitude2 = 24.2;
            return true;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void theLatitudeIsSplitIntoItsPartsAndReturnedOnConfirm() {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), GpsCoordSetupActivity.class)
                .putExtra("GpsCoordSetupActivity.COORD", 54.5125)
                .putExtra("GpsCoordSetupActivity.COORD_NEGATIVE", false)
                .putExtra("GpsCoordSetupActivity.MODE", GpsCoordSetupActivity.CoordinateAxis.LATITUDE);
        GpsCoordSetupActivity editor = Robolectric.buildActivity(GpsCoordSetupActivity.class, edit).setup().get();

        // 54.5125 degrees = 54 deg 30' 45.00"
        assertEquals(54, editor.degreesPicker.getValue());
        assertEquals(30, editor.minutesPicker.getValue());
        assertEquals(45, editor.secondsPicker.getValue());
        assertEquals("N", editor.directionLabel.getText().toString());

        ViewGroup form = (ViewGroup) editor.degreesPicker.getParent();
        form.getChildAt(form.getChildCount() - 1).performClick(); // the editor's confirm button
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(54.5125, shadowOf(editor).getResultIntent().getDoubleExtra("GpsCoordSetupActivity.RESULT", 0), 1e-6);
    }
}
