/*
 * Tests the receiver for the SET_NAVIGATIONINFO_OVERRIDE broadcast. send() broadcasts a config
 * string to this app and idles the main looper so the receiver and its channel messages run. Each
 * test then checks FlagHolder.INSTANCE and the calls caught on the flutterAppNavigator method
 * channel. The handler for those calls is registered on the Dart side of the app component's
 * Flutter engine.
 */
package pl.galnovex.common.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import unnamed.DaggerAndroidAutoComponent;
import unnamed.FlagHolder;

/** Car notifications & deep links: an outside app's navigation-info override reaches the car screens' flag and the Flutter navigator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class NavigationInfoOverrideReceiverTest {

    /**
     * The caught channel calls, in the order they arrive.
     */
    private final List<MethodCall> dartGot = new ArrayList<>();

    /**
     * setPackage limits delivery to this app's receivers. A null config puts a null extra, which
     * the last test uses.
     */
    private void send(String config) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("pl.galnovex.common.info.action.SET_NAVIGATIONINFO_OVERRIDE")
                .setPackage(app.getPackageName()).putExtra("config", config));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overrideIsOnOnlyWhenEnabledAndVisibleInTheCar() {
        // The handler sits where Dart code would listen, so it catches what the app sends toward
        // Flutter. The cast assumes the test app's component is a DaggerAndroidAutoComponent.
        new MethodChannel(((DaggerAndroidAutoComponent) AppBase.getAppComponent()).flutterEngineProvider.get()
                .getDartExecutor().dartSide, "pl.galnovex.common.flutter/flutterAppNavigator")
                .setMethodCallHandler((call, result) -> dartGot.add(call));

        String config = "{\"enabled\":true,\"androidAutoVisible\":true}";
        send(config);
        assertTrue(FlagHolder.INSTANCE.getEnabled());
        assertEquals("setNavigationInfoOverride", dartGot.get(0).method);
        // The raw config string is passed on unchanged under the "___json" argument.
        assertEquals(config, dartGot.get(0).argument("___json"));

        send("{\"enabled\":true}");
        // "enabled" without "androidAutoVisible" turns the flag off, and so does text that is not
        // JSON.
        assertFalse(FlagHolder.INSTANCE.getEnabled());
        send("not json");
        assertFalse(FlagHolder.INSTANCE.getEnabled());
        // All three broadcasts reach the navigator, including the unparsable one.
        assertEquals(3, dartGot.size());
    }

    @Test
    public void anOverrideWithoutItsConfigTurnsTheFlagOff() {
        send("{\"enabled\":true,\"androidAutoVisible\":true}");
        // A broadcast without a config turns off a flag that the previous broadcast had turned on.
        send(null);
        assertFalse(FlagHolder.INSTANCE.getEnabled());
    }
}
