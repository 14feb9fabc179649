/*
 * Types a fuel consumption into the city row's dialog on the fuel consumption screen and confirms
 * it. It then waits until the EngineFuel shadow has recorded the value passed to the engine call.
 * The shadow stores the last value in a static field, which the test clears just before clicking
 * so that only the user's entry can satisfy the wait.
 */
package pl.galnovex.common.settings.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.widget.ListView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.SettingsValues.VehicleSettings;
import pl.galnovex.enginestub.ShadowAmSettings;

/** Fuel consumption (the vehicle data screen's details row): a consumption entered in its field goes to the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, FuelConsumptionPreferenceActivityTest.EngineFuel.class})
public class FuelConsumptionPreferenceActivityTest {

    /** Test-local engine shadow: keeps the last fuel consumption the engine was given. */
    @Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
    public static class EngineFuel extends ShadowAmSettings {
        /**
         * Null means no value has arrived since the last reset. It is volatile because the engine
         * call may come from a thread other than the one that polls it.
         */
        static volatile Float consumption;

        /**
         * The type argument is ignored; only the value is kept, and each call overwrites the
         * previous one.
         */
        @Implementation
        protected static void native_vehicleDataFuelConsumption(int type, float value) {
            consumption = value;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void enteredConsumptionGoesToTheEngine() throws InterruptedException {
        // As settings_vehicle_data.xml's details row starts it.
        FuelConsumptionPreferenceActivity screen = Robolectric.buildActivity(FuelConsumptionPreferenceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FuelConsumptionPreferenceActivity.class)).setup().get();
        // The row's position is found by comparing adapter items with the preference by identity,
        // because the list may hold other rows before it.
        EditTextPreference city = (EditTextPreference) screen.findPreference(VehicleSettings.fuelConsumptionRoadCityKey);
        ListView list = screen.getListView();
        int row = 0;
        while (list.getAdapter().getItem(row) != city) row++;
        // Clearing this after the screen is built means a value sent while the screen starts
        // cannot pass the test.
        EngineFuel.consumption = null;

        // A click on an EditTextPreference row opens its dialog, which is then the latest dialog.
        list.performItemClick(null, row, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text goes into the preference's own EditText, the field shown in that dialog.
        city.getEditText().setText("4.5");
        // The positive button is what makes the preference store the text. Cancelling would leave
        // the old value.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This waits up to 200 × 10 ms, or 2 s, and also goes on waiting while a different value
        // is recorded. Comparing Float with float unboxes the field, which is safe here because
        // the null check comes first.
        for (int i = 0; i < 200 && (EngineFuel.consumption == null || EngineFuel.consumption != 4.5f); i++) Thread.sleep(10); // engine thread

        // A delta of 0 demands the exact float 4.5f.
        assertEquals(4.5f, EngineFuel.consumption, 0f);
    }
}
