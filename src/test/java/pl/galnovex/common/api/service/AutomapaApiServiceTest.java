/*
 * Robolectric tests that resolve the exported V4 API service from the manifest, bind it and drive
 * it as a client app would. A proxy callback keeps each reply's first argument under the callback
 * method's name. The replies are read right after the calls, with no waiting, so these calls
 * answer before they return. The first test covers the answers given while no map is loaded and
 * the app start from init(true). The other two post named commands with a Bundle and check the
 * effect in the split-screen repository and in the settings reader.
 */
package pl.galnovex.common.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.api.AutomapaApiV4;
import pl.galnovex.common.api.AutomapaApiV4Callback;
import pl.galnovex.common.api.model.ApiVersionInfo;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.api.model.ResultStatus;
import unnamed.ActivityRouter;
import unnamed.DaggerAndroidAutoComponent;
import unnamed.SettingsReader;

/** Navigation API for other apps: a client binds the exported service by its API_V4 action and gets its answers through its callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AutomapaApiServiceTest {

    /**
     * A plain LinkedHashMap that accepts null values; a later reply to the same method replaces
     * the earlier one.
     */
    private final Map<String, Object> replies = new LinkedHashMap<>();

    @Test
    public void clientIsAnsweredWhileTheMapIsNotLoadedAndInitStartsTheApp() throws Exception {
        Intent bind = new Intent("pl.galnovex.automapa.API_V4").setPackage("pl.galnovex.automapa");
        // The action plus package must resolve through the package manager to this service class,
        // as it would for an outside client.
        assertEquals(pl.galnovex.automapa.api.service.AutomapaApiService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveService(bind, 0).serviceInfo.name);
        pl.galnovex.automapa.api.service.AutomapaApiService service =
                Robolectric.buildService(pl.galnovex.automapa.api.service.AutomapaApiService.class, bind).create().get();
        // Binding with any other action returns null, so only the API_V4 intent gets an interface.
        assertNull(service.onBind(new Intent("pl.galnovex.automapa.API_V5")));
        AutomapaApiV4 api = (AutomapaApiV4) service.onBind(bind);
        AutomapaApiV4Callback callback = (AutomapaApiV4Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AutomapaApiV4Callback.class}, (proxy, method, args) -> {
                    // args is null for methods with no arguments, and null is stored as is.
                    replies.put(method.getName(), args == null ? null : args[0]);
                    return method.getName().equals("asBinder") ? (IBinder) null : null;
                });
        assertTrue(api.registerCallback(callback));
        // Registering the same callback a second time returns false, so duplicates are refused.
        assertFalse(api.registerCallback(callback));

        api.getAmApiVersion();
        api.calculateRoad();
        api.init(false);
        // With no map loaded the version reply is still given with level 9, calculateRoad answers
        // "Should init", and init(false) reports failure.
        assertEquals(9, ((ApiVersionInfo) replies.get("onGetAmApiVersion")).getVersionLevel());
        assertEquals("Should init", ((ResultStatus) replies.get("onCalculateRoad")).getMsg());
        assertFalse(((ResultStatus) replies.get("onInit")).isSuccess());

        api.init(true);
        // getNextStartedActivity hands over the oldest start not yet taken, here the one
        // init(true) caused.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).getName(),
                started.getComponent().getClassName());
        // The default is false, so a missing extra fails the check.
        assertTrue(started.getBooleanExtra("INIT_FROM_API", false));
    }

    /** Another app binds API v4 and registers a callback that keeps each reply under its method name. */
    private AutomapaApiV4 bindV4() throws Exception {
        Intent bind = new Intent("pl.galnovex.automapa.API_V4").setPackage("pl.galnovex.automapa");
        AutomapaApiV4 api = (AutomapaApiV4) Robolectric.buildService(pl.galnovex.automapa.api.service.AutomapaApiService.class, bind)
                .create().get().onBind(bind);
        api.registerCallback((AutomapaApiV4Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AutomapaApiV4Callback.class}, (proxy, method, args) -> {
                    replies.put(method.getName(), args == null ? null : args[0]);
                    return method.getName().equals("asBinder") ? (IBinder) null : null;
                }));
        return api;
    }

    @Test
    public void floatingButtonAlertColorCommandSetsTheSplitScreenColor() throws Exception {
        AutomapaApiV4 api = bindV4();
        Bundle data = new Bundle();
        // An ARGB colour int under the alertColor key.
        data.putInt("alertColor", 0xff00ff00);

        api.postCommand("updateFloatingButtonAlertColor", data);

        assertEquals("Done", ((ResultStatus) replies.get("onPostCommand")).getMsg());
        // blockingFirst takes the colour the repository currently holds, read through the app's
        // component.
        assertEquals(Integer.valueOf(0xff00ff00), ((DaggerAndroidAutoComponent) AppBase.getAppComponent())
                .splitScreenRepositoryProvider.get().observeColor().blockingFirst());
        // The same repository the split-screen services are injected with.
        assertEquals(Integer.valueOf(0xff00ff00), Robolectric.buildService(pl.galnovex.core.splitscreen.SplitScreenService.class)
                .create().get().getSplitScreenRepository().observeColor().blockingFirst());
    }

    @Test
    public void nonNormativeHeightsCommandSwitchesOnTheViaductSignTheEngineIsGiven() throws Exception {
        AutomapaApiV4 api = bindV4();
        Bundle data = new Bundle();
        data.putBoolean("value", true);

        api.postCommand("setupNonNormativeHeights", data);

        // The command is answered with "Done" before its effect is checked.
        assertEquals("Done", ((ResultStatus) replies.get("onPostCommand")).getMsg());
        assertTrue(SettingsReader.useViadSign()); // what the map configuration hands the engine
    }
}
