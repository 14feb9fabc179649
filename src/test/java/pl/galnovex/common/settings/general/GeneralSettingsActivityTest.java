package pl.galnovex.common.settings.general;

import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.UnitsMode;
import pl.galnovex.common.settings.SettingsValues.GeneralSettings;
import unnamed.ActivityRouter;
import unnamed.SettingsProvider2;

/** General settings (the bottom bar's general tab): the units row starts at the units in use, and a choice is what the app reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class GeneralSettingsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    @SuppressWarnings("unchecked")
    public void unitsStartMetricAndAChoiceIsRead() {
        GeneralSettingsActivity screen = Robolectric.buildActivity(
                (Class<GeneralSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppGeneralSettingsActivity)).setup().get();
        ListPreference units = (ListPreference) screen.findPreference(GeneralSettings.generalUnitsKey);
        assertEquals(UnitsMode.METRIC.name(), units.getValue());

        units.setValue(UnitsMode.IMPERIAL.name()); // as the row's list dialog stores a choice
        assertEquals(UnitsMode.IMPERIAL, new SettingsProvider2(UnitsMode.METRIC).createMode());
    }
}
