package pl.galnovex.common.settings.general;

import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.UnitsMode;
import pl.galnovex.common.settings.SettingsValues.GeneralSettings;
import pl.galnovex.enginestub.ShadowAmSettings;
import unnamed.ActivityRouter;
import unnamed.SettingsProvider2;

/** General settings (the bottom bar's general tab): the units row starts at the units in use, and a choice is what the app and the engine read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, GeneralSettingsActivityTest.Engine.class})
public class GeneralSettingsActivityTest {

    @Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
    public static class Engine extends ShadowAmSettings {
        static final List<UnitsMode> units = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void native_generalUnits(UnitsMode mode) {
            units.add(mode);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    @SuppressWarnings("unchecked")
    public void unitsStartMetricAndAChoiceIsRead() throws InterruptedException {
        GeneralSettingsActivity screen = Robolectric.buildActivity(
                (Class<GeneralSettingsActivity>) ActivityRouter.classOf(ActivityRouter.Target.AppGeneralSettingsActivity)).setup().get();
        ListPreference units = (ListPreference) screen.findPreference(GeneralSettings.generalUnitsKey);
        assertEquals(UnitsMode.METRIC.name(), units.getValue());

        units.setValue(UnitsMode.IMPERIAL.name()); // as the row's list dialog stores a choice
        assertEquals(UnitsMode.IMPERIAL, new SettingsProvider2(UnitsMode.METRIC).createMode());
        for (int i = 0; i < 200 && Engine.units.isEmpty(); i++) Thread.sleep(10); // the engine call runs on its executor thread
        assertEquals(List.of(UnitsMode.IMPERIAL), Engine.units); // as the settings hub's units row sends it
    }
}
