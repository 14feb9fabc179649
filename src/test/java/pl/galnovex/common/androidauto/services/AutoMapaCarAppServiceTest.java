package pl.galnovex.common.androidauto.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import androidx.car.app.Session;
import io.flutter.plugin.common.MethodChannel;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.DownloadServiceState;
import unnamed.DaggerAndroidAutoComponent;

/**
 * Car navigation session: the car host binds the service and opens a session; while the map loads its first screen is
 * the car splash. (With the map loaded the session asks the licence first, whose load needs a hidden key this build
 * does not hold: the test stops before it.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AutoMapaCarAppServiceTest {

    @Test
    public void theCarSessionOpensOnTheSplashWhileTheMapLoads() throws Exception {
        assertFalse(AppBase.mapLoadedAtomic.get());
        AutoMapaCarAppService service = Robolectric.buildService(AutoMapaCarAppService.class).create().get();

        assertTrue(AutoMapaCarAppService.Companion.isServiceAvailable());
        assertTrue(service.installChannel.hasNavigator());

        Session session = service.onCreateSession();
        // What the car app library does when the host connects (Session.configure).
        Method attach = Context.class.getClassLoader().loadClass("androidx.car.app.CarContext")
                .getDeclaredMethod("attachBaseContext", Context.class, Configuration.class);
        attach.setAccessible(true);
        attach.invoke(session.getCarContext(), service, service.getResources().getConfiguration());

        assertEquals("SplashScreen", session.onCreateScreen(new Intent("androidx.car.app.CarAppService")).getClass().getSimpleName());
        assertEquals(session, AutoMapaCarAppService.Companion.getSession());
    }

    /** The car reconnects (its service made again after the first ended): the download state reaches the car again. */
    @Test
    public void aCarServiceMadeAgainAfterTheFirstEndedFollowsTheDownloadState() throws Exception {
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/install");
        List<String> pushes = new CopyOnWriteArrayList<>();
        dart.setMethodCallHandler((call, result) -> pushes.add(call.method + " " + call.arguments));
        Robolectric.buildService(AutoMapaCarAppService.class).create().destroy();
        Robolectric.buildService(AutoMapaCarAppService.class).create();

        graph.downloadServiceRepository().notifyState(DownloadServiceState.STARTED);
        for (int i = 0; i < 100 && !pushes.contains("updateDownloadReadersState true"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pushes.toString(), pushes.contains("updateDownloadReadersState true"));
    }
}
