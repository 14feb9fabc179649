/*
 * Robolectric tests for GpsCoordSetupActivity, the degrees-minutes-seconds editor. Each test
 * starts it with an intent that carries a coordinate and an axis under string extra keys, then
 * reads its pickers, its direction label, its coordinate field or the result it returns. The
 * EuropeMap shadow replaces the engine's map-bounds query, so every test sees the same box:
 * latitude 34.8 to 71.2 and longitude -25 to 45. That box decides whether a value is kept or
 * replaced by the map's middle, which is why the off-map test expects E 10.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.enginestub.ShadowAutomapa;

/** The degrees-minutes-seconds editor of the GPS coordinates screen, opened as that screen opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class,
        shadows = {ShadowFacebookSdk.class, GpsCoordSetupActivityTest.EuropeMap.class})
public class GpsCoordSetupActivityTest {

    /** The engine with a map of Europe loaded. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class EuropeMap extends ShadowAutomapa {
        @Implementation
        protected static boolean native_getMapBounds(Automapa.MapBounds bounds, boolean overlap) {
            // The larger latitude goes in latitude1. The longitude pair sets the fallback: its
            // middle is (-25 + 45) / 2 = 10, which the off-map test expects.
            bounds.latitude1 = 71.2;
            bounds.latitude2 = 34.8;
            bounds.longitude1 = -25.0;
            bounds.longitude2 = 45.0;
            // Returning true reports the bounds as valid, so the editor uses the box filled in
            // above.
            return true;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void theLatitudeIsSplitIntoItsPartsAndReturnedOnConfirm() {
        // These three extras, under their full string keys, are how the coordinates screen hands a
        // value to the editor. COORD_NEGATIVE is false here to match the positive value.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), GpsCoordSetupActivity.class)
                .putExtra("GpsCoordSetupActivity.COORD", 54.5125)
                .putExtra("GpsCoordSetupActivity.COORD_NEGATIVE", false)
                .putExtra("GpsCoordSetupActivity.MODE", GpsCoordSetupActivity.CoordinateAxis.LATITUDE);
        // setup() drives the activity through create, start, resume and visible, so the pickers
        // already hold the split value when the asserts read them.
        GpsCoordSetupActivity editor = Robolectric.buildActivity(GpsCoordSetupActivity.class, edit).setup().get();

        // 54.5125 degrees = 54 deg 30' 45.00"
        assertEquals(54, editor.degreesPicker.getValue());
        // 0.5125 degrees × 60 = 30.75 minutes, so the picker shows 30. The remaining 0.75 × 60
        // gives 45 seconds.
        assertEquals(30, editor.minutesPicker.getValue());
        assertEquals(45, editor.secondsPicker.getValue());
        assertEquals("N", editor.directionLabel.getText().toString());

        ViewGroup form = (ViewGroup) editor.degreesPicker.getParent();
        // The lookup assumes the confirm button is the last child of the degrees picker's parent.
        // A layout that moves it breaks this line, not the editor.
        form.getChildAt(form.getChildCount() - 1).performClick(); // the editor's confirm button
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Rebuilt as 54 + 30/60 + 45/3600 = 54.5125. The 1e-6 tolerance covers floating-point
        // rounding in the split and rejoin.
        assertEquals(54.5125, shadowOf(editor).getResultIntent().getDoubleExtra("GpsCoordSetupActivity.RESULT", 0), 1e-6);
    }

    // This helper sets no COORD_NEGATIVE extra, so the sign reaches the editor only through the
    // value itself.
    private static Intent edit(double value, GpsCoordSetupActivity.CoordinateAxis axis) {
        return new Intent(RuntimeEnvironment.getApplication(), GpsCoordSetupActivity.class)
                .putExtra("GpsCoordSetupActivity.COORD", value).putExtra("GpsCoordSetupActivity.MODE", axis);
    }

    @Test
    public void theMinutesGoNoFurtherThan59() {
        // 52.99 degrees = 52 deg 59' 24.00"
        GpsCoordSetupActivity editor = Robolectric.buildActivity(GpsCoordSetupActivity.class, edit(52.99, GpsCoordSetupActivity.CoordinateAxis.LATITUDE)).setup().get();
        // From 59 the up step must stay at 59, not wrap to 0 or carry into the degrees.
        editor.minutesPicker.changeValueBy(1); // a tap on the minutes' up arrow
        assertEquals(59, editor.minutesPicker.getValue());
        // 0.99 × 60 = 59.4, so the minutes are 59 and the seconds 0.4 × 60 = 24. The unchanged
        // 52.99 shows the clamped tap altered nothing.
        assertEquals(52.99, editor.coordinate, 1e-9);
    }

    @Test
    public void aWestLongitudeUnderOneDegreeStaysWestWhenTheEditorIsRecreated() {
        // The degrees part of -0.1278 is 0, which carries no sign, so W has to be kept apart from
        // the degree picker. 0.1278 × 60 = 7.668 minutes, and 0.668 × 60 = 40.08 seconds.
        ActivityController<GpsCoordSetupActivity> editor = Robolectric.buildActivity(GpsCoordSetupActivity.class,
                edit(-0.1278, GpsCoordSetupActivity.CoordinateAxis.LONGITUDE)).setup(); // W 0 deg 07' 40.08"
        // recreate() destroys the instance and builds a new one from its saved state. Both the
        // direction and the value must survive that round.
        editor.recreate(); // the device turned
        assertEquals("W", editor.get().directionLabel.getText().toString());
        assertEquals(-0.1278, editor.get().coordinate, 1e-6);
    }

    @Test
    public void aWestLongitudeOffTheMapOpensAtTheMapsMiddleEastAsThePickerShowsIt() {
        // W 70 deg is off this map (-25..45), so the editor falls back to the middle, E 10 deg
        GpsCoordSetupActivity editor = Robolectric.buildActivity(GpsCoordSetupActivity.class,
                edit(-70.6693, GpsCoordSetupActivity.CoordinateAxis.LONGITUDE)).setup().get();
        // -70.6693 lies outside -25..45, so the editor falls back to the box's middle, 10. That
        // value is positive, hence E.
        assertEquals(10, editor.degreesPicker.getValue());
        assertEquals("E", editor.directionLabel.getText().toString());
        assertEquals(10.0, editor.coordinate, 1e-9);
    }
}
