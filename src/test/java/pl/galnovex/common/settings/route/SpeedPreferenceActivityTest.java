/*
 * Checks the speed and fuel consumption screens built directly with an explicit intent. The field
 * helper opens a screen and returns a field's text, so that it can be compared with the value the
 * route reads. The enter helper types text into a row's dialog and confirms it. One test checks
 * that the fields open with the values in use. The other switches units to imperial, enters a
 * speed and a cleared consumption, and checks what the route then reads.
 */
package pl.galnovex.common.settings.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.CustomPreferenceActivity;
import pl.galnovex.common.settings.SettingsValues.GeneralSettings;
import pl.galnovex.common.settings.SettingsValues.VehicleSettings;

/** Speeds and fuel consumption (rows of the route and vehicle data screens): a field opens with the value the route uses, not empty, in the user's units. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SpeedPreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * A new screen is built for each call. The returned text is null if nothing is stored and the
     * field has no default, in which case the caller's parse throws.
     */
    private static String field(Class<? extends CustomPreferenceActivity> screen, String key) {
        CustomPreferenceActivity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        return ((EditTextPreference) activity.findPreference(key)).getText();
    }

    @Test
    public void speedAndConsumptionFieldsShowTheValuesInUse() {
        // The field's number must equal the speed the route reads, so it must not open empty.
        assertEquals(SpeedPreferenceActivity.readCarSpeed(), Integer.parseInt(field(SpeedPreferenceActivity.class, VehicleSettings.speedRoadOverallKey)));
        // A delta of 0 demands that the field's text parses to exactly the float the route reads.
        assertEquals(FuelConsumptionPreferenceActivity.getFloatPreference(VehicleSettings.fuelConsumptionRoadCityKey),
                Float.parseFloat(field(FuelConsumptionPreferenceActivity.class, VehicleSettings.fuelConsumptionRoadCityKey)), 0f);
    }

    // Started as its row starts it; the row's dialog gets the text and OK.
    private static void enter(Class<? extends CustomPreferenceActivity> screen, String key, String text) {
        // Each call builds a fresh screen, so it reads the preferences as they stand after the
        // previous entry.
        CustomPreferenceActivity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        EditTextPreference field = (EditTextPreference) activity.findPreference(key);
        ListView list = activity.getListView();
        int row = 0;
        while (list.getAdapter().getItem(row) != field) row++;
        list.performItemClick(null, row, row);
        // The text goes into the field of the dialog the click opened, and the positive button
        // stores it.
        field.getEditText().setText(text);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the store, and any work posted from it, run before the caller reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fieldsTakeTheUnitsAndAClearedFieldItsDefault() {
        // commit() writes synchronously, so the screens built next already see imperial units.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GeneralSettings.generalUnitsKey, "IMPERIAL").commit();
        // 60 mph is stored as the km/h the route reads.
        enter(SpeedPreferenceActivity.class, VehicleSettings.speedRoadOverallKey, "60");
        // 60 mph × 1.609344 = 96.56 km/h. It must read as 97, so the conversion rounds rather than
        // truncates, which would give 96.
        assertEquals(97, SpeedPreferenceActivity.readCarSpeed());
        // A cleared consumption reads its default again (stored as "", every read of it threw).
        enter(FuelConsumptionPreferenceActivity.class, VehicleSettings.fuelConsumptionRoadCityKey, "");
        // The default is kept as a string and parsed here, so the cleared field must read back as
        // exactly that number.
        assertEquals(Float.parseFloat(VehicleSettings.fuelConsumptionRoadCityDefault),
                FuelConsumptionPreferenceActivity.getFloatPreference(VehicleSettings.fuelConsumptionRoadCityKey), 0f);
    }
}
