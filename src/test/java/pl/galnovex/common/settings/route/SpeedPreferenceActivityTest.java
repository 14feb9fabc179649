package pl.galnovex.common.settings.route;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.EditTextPreference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.settings.CustomPreferenceActivity;
import pl.galnovex.common.settings.SettingsValues.VehicleSettings;

/** Speeds and fuel consumption (rows of the route and vehicle data screens): a field opens with the value the route uses, not empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SpeedPreferenceActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static String field(Class<? extends CustomPreferenceActivity> screen, String key) {
        CustomPreferenceActivity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        return ((EditTextPreference) activity.findPreference(key)).getText();
    }

    @Test
    public void speedAndConsumptionFieldsShowTheValuesInUse() {
        assertEquals(SpeedPreferenceActivity.readCarSpeed(), Integer.parseInt(field(SpeedPreferenceActivity.class, VehicleSettings.speedRoadOverallKey)));
        assertEquals(FuelConsumptionPreferenceActivity.getFloatPreference(VehicleSettings.fuelConsumptionRoadCityKey),
                Float.parseFloat(field(FuelConsumptionPreferenceActivity.class, VehicleSettings.fuelConsumptionRoadCityKey)), 0f);
    }
}
