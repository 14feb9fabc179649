package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.jni.UnitsMode;
import pl.galnovex.common.settings.SettingsValues.GeneralSettings;

/** App config channel: the Flutter pages' Dart side is told the app's settings when the channel starts, as it is of each change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AppConfigChannelTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The channel as the app's graph builds it at the start (appConfigChannelProvider), with Dart's side recording what it is told. */
    private static MethodChannel startChannel(List<String> pushed) {
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide, "pl.galnovex.common.flutter/appConfig");
        dart.setMethodCallHandler((call, result) -> pushed.add(call.method + " " + call.arguments));
        FeatureFactory.provideAppConfigPlugin(graph.appConfigChannelConfigProvider.get());
        shadowOf(Looper.getMainLooper()).idle();
        return dart;
    }

    @Test
    public void startTellsTheUnitsChosenEarlierAndSaveBatteryItsOwnValue() {
        // Imperial units chosen in an earlier run, as the settings hub's units row stores them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(GeneralSettings.generalUnitsKey, UnitsMode.IMPERIAL.name()).commit();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> pushed = new ArrayList<>();
        startChannel(pushed);

        assertTrue(pushed.toString(), pushed.contains("onUpdateImperialUnits true"));
        // Save battery is the navigate-during-sleep value the repository's updateSaveBattery writes (on by default),
        // not the truck setting (off), which has its own onEnableTruck.
        assertTrue(pushed.toString(), pushed.contains("onEnableSaveBattery true"));
    }

    @Test
    public void theSaveTraceSwitchIsToldBackAsSaveTraceNotAsNightMode() throws InterruptedException {
        List<String> pushed = new ArrayList<>();
        MethodChannel dart = startChannel(pushed);
        pushed.clear();

        // Dart's setEnableRemote: the channel's call that turns the trace option on (the repository's updateSaveTrace).
        dart.invokeMethod("setEnableRemote", true);
        for (int i = 0; i < 100 && pushed.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(pushed.toString(), pushed.contains("onEnableSaveTrace true"));
        assertFalse(pushed.toString(), pushed.contains("onEnableNightMode true"));
    }

    @Test
    public void theSoundStateIsToldAndSetByItsKeyNotItsEnumName() throws InterruptedException {
        List<String> pushed = new ArrayList<>();
        MethodChannel dart = startChannel(pushed);
        assertTrue(pushed.toString(), pushed.contains("onUpdateSoundSettings enabled"));
        pushed.clear();

        // Dart's setMapStyle hands back a key it was told: warnings only.
        dart.invokeMethod("setMapStyle", "warning");
        for (int i = 0; i < 100 && pushed.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(pushed.toString(), pushed.contains("onUpdateSoundSettings warning"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void startTellsATabletTheStatusBarAsTheSettingsShowIt() throws InterruptedException {
        // A tablet with a battery (no 2-DIN radio): with nothing stored, the status bar row's default shows the bar.
        // (Robolectric has no battery, so the app's own detection found a 2-DIN radio.)
        for (int i = 0; i < 100 && !Radio2DinState.getRadioSubject().hasValue(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        boolean radio = Radio2DinState.isRadio2Din();
        Radio2DinState.Detector.onDetectionResult(false);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            List<String> pushed = new ArrayList<>();
            startChannel(pushed);

            assertTrue(pushed.toString(), pushed.contains("onUpdateHideStatusBarOnTabletInLandscape false"));
            assertFalse(pushed.toString(), pushed.contains("onUpdateHideStatusBarOnTabletInLandscape true"));
        } finally {
            Radio2DinState.Detector.onDetectionResult(radio);
        }
    }
}
