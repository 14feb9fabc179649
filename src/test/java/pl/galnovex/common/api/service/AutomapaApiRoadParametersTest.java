/*
 * Robolectric tests that bind the V4 API service in process and call it either through its
 * interface or with a hand-built Binder transaction, then check what reaches the shadowed engine
 * classes or the route settings. The engine work finishes on another thread, so each test waits
 * for its reply in a map that a proxy callback fills under the callback method's name. The Engine
 * and SettingsEngine shadows keep the last RoadPoint and MapConfiguration in static volatile
 * fields, which the test thread reads once the wait is over. The RouteEngine shadow writes real
 * bytes to the path it is given, so the content Uri the service returns has something to read
 * back.
 */
package pl.galnovex.common.api.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.api.AutomapaApiV4;
import pl.galnovex.common.api.AutomapaApiV4Callback;
import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.api.model.RoadSave;
import pl.galnovex.common.jni.ActionAfterRoadCalculateType;
import pl.galnovex.common.map.conf.MapConfiguration;
import pl.galnovex.common.settings.route.RouteSettingsActivity;
import pl.galnovex.enginestub.ShadowAmAPI;
import pl.galnovex.enginestub.ShadowAmRoute;
import pl.galnovex.enginestub.ShadowAmSettings;
import unnamed.AbstractNativeTask;
import unnamed.EventBus2;

/** Navigation API for other apps: road parameters the engine accepts become the app's route settings; a saved road is handed out readable;
 * a route point and a truck parameter reach the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, AutomapaApiRoadParametersTest.Engine.class,
        AutomapaApiRoadParametersTest.RouteEngine.class, AutomapaApiRoadParametersTest.SettingsEngine.class})
public class AutomapaApiRoadParametersTest {

    // Replaces the engine's road point and road parameter calls: it records the point and reports
    // success for both without calling any native code.
    @Implements(className = "pl.galnovex.common.jni.AmAPI", isInAndroidSdk = false)
    public static class Engine extends ShadowAmAPI {
        /**
         * Volatile so the point written on the engine thread is visible to the test thread after
         * its wait loop ends.
         */
        static volatile RoadPoint roadPoint;

        @Implementation
        protected static ResultStatus setRoadPoint(RoadPoint point) {
            roadPoint = point;
            // A success status with an empty message and code 0; the test only stops waiting when
            // the onSetRoadPoint reply arrives.
            return new ResultStatus(true, "", 0);
        }

        @Implementation
        protected static ResultStatus setRoadParameters(RoadParameters parameters) {
            // Accepts any parameters without looking at them, so the test sees only what the app
            // itself does with them.
            return new ResultStatus(true, "", 0);
        }
    }

    /** The engine writes the route file it is asked to save. */
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class RouteEngine extends ShadowAmRoute {
        @Implementation
        protected static boolean native_roadSave(String path, boolean calculate) throws Exception {
            // Files.write creates or truncates the file and puts in the five bytes of "route",
            // which the content test expects to read back.
            Files.write(Paths.get(path), "route".getBytes());
            return true;
        }
    }

    /** The engine keeps the last map configuration it is given. */
    @Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
    public static class SettingsEngine extends ShadowAmSettings {
        static volatile MapConfiguration configuration;

        @Implementation
        protected static int native_configureMap(MapConfiguration given) {
            // Stores the reference it was given, so the test reads the same object the app passed
            // in.
            configuration = given;
            return 0;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** Binds the V4 API as an outside app does; its callback puts each reply under the method's name. */
    private AutomapaApiV4 boundApi(Map<String, Object> replies) throws Exception {
        Intent bind = new Intent("pl.galnovex.automapa.API_V4").setPackage("pl.galnovex.automapa");
        // buildService(...).create() runs the service's onCreate, and onBind with the same intent
        // returns the in-process binder; the cast works because that binder implements the
        // interface itself.
        AutomapaApiV4 api = (AutomapaApiV4) Robolectric.buildService(pl.galnovex.automapa.api.service.AutomapaApiService.class, bind)
                .create().get().onBind(bind);
        api.registerCallback((AutomapaApiV4Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AutomapaApiV4Callback.class}, (proxy, method, args) -> {
                    // args is null for methods with no arguments, such as asBinder, so an empty
                    // string is stored in its place, because ConcurrentHashMap rejects null
                    // values.
                    replies.put(method.getName(), args == null ? "" : args[0]);
                    // Every callback method returns null, asBinder included.
                    return method.getName().equals("asBinder") ? (IBinder) null : null;
                }));
        return api;
    }

    @Test
    public void actionAfterCalculationIsStoredAsTheRouteSettingsChoice() throws Exception {
        // A concurrent map, because the callback writes from the engine thread while the test
        // thread polls.
        Map<String, Object> replies = new ConcurrentHashMap<>();
        AutomapaApiV4 api = boundApi(replies);
        RoadParameters parameters = new RoadParameters();
        parameters.setActionAfterRoadCalculate(1); // the road-info dialog

        api.setRoadParameters(parameters);
        // At most 200 rounds of 10 ms, about two seconds; the loop stops early once the reply is
        // in, and the assertion runs either way.
        for (int i = 0; i < 200 && !replies.containsKey("onSetRoadParameters"); i++) Thread.sleep(10); // engine thread

        // The value 1 set above must come back as AARC_SHOW_ROADINFO_DLG from the route settings.
        assertEquals(ActionAfterRoadCalculateType.AARC_SHOW_ROADINFO_DLG, RouteSettingsActivity.getActionAfterRoadCalculate());
    }

    @Test
    public void aRoadSavedAsContentIsReadThroughTheUriItIsGiven() throws Exception {
        Map<String, Object> replies = new ConcurrentHashMap<>();
        AutomapaApiV4 api = boundApi(replies);

        api.saveRoad(null, true, false); // as content, without the calculation results
        for (int i = 0; i < 200 && !replies.containsKey("onSaveRoad"); i++) Thread.sleep(10); // engine thread

        // The onSaveRoad reply is a RoadSave carrying the content Uri of the saved file.
        Uri route = ((RoadSave) replies.get("onSaveRoad")).getContentAtm();
        // Left open: closing it under Robolectric needs java.io opened to the test's module.
        InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(route);
        // readAllBytes reads to the end of the stream, so the file content must be exactly "route"
        // as the shadow wrote it.
        assertEquals("route", new String(in.readAllBytes()));
    }

    @Test
    public void aRoadPointAnotherAppSendsReachesTheEngine() throws Exception {
        Map<String, Object> replies = new ConcurrentHashMap<>();
        // The raw binder, so the test can send a parcel in the layout another app's copy of the
        // model classes produces.
        IBinder api = boundApi(replies).asBinder();
        Parcel data = Parcel.obtain();
        // The stub checks this token against its interface descriptor before it reads any
        // argument.
        data.writeInterfaceToken("pl.galnovex.common.api.AutomapaApiV4");
        data.writeInt(1); // a RoadPoint as the other app's copy of the API model classes writes it
        data.writeString(null); // no ResultStatus
        // The geo point is preceded by its class name, then its latitude and longitude.
        data.writeString("pl.galnovex.common.api.model.GeoPoint");
        data.writeDouble(52.1);
        data.writeDouble(21.2);
        data.writeInt(RoadPoint.ROAD_END);
        data.writeInt(50); // place radius
        data.writeInt(1); // index

        Parcel reply = Parcel.obtain();
        api.transact(IBinder.FIRST_CALL_TRANSACTION + 17, data, reply, 0); // setRoadPoint
        // readException rethrows any exception the stub wrote into the reply, so a failed
        // unmarshalling fails here and not at the assertions.
        reply.readException();
        for (int i = 0; i < 200 && !replies.containsKey("onSetRoadPoint"); i++) Thread.sleep(10); // engine thread

        // A delta of 0 requires exact equality, which holds because the doubles are written and
        // read as doubles.
        assertEquals(52.1, Engine.roadPoint.getGeoPoint().getLatitude(), 0);
        assertEquals(21.2, Engine.roadPoint.getGeoPoint().getLongitude(), 0);
        assertEquals(RoadPoint.ROAD_END, Engine.roadPoint.getRoadPointType());
    }

    /** Work on the engine's exclusive thread, where map configurations are applied. */
    private static AbstractNativeTask onEngineThread(Runnable work) {
        // Wraps the work as a task that can be posted to EventBus2 and run on the executor chosen
        // below.
        return new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                work.run();
            }

            @Override
            public EventBus2.ExecutorType getExecutorType() {
                // Both tasks in the truck test use this type, and the test's ordering relies on
                // that executor running its tasks one after another.
                return EventBus2.ExecutorType.EXCLUSIVE;
            }
        };
    }

    @Test
    public void aTruckLengthAnotherAppSetsReachesTheEngine() throws Exception {
        AutomapaApiV4 api = boundApi(new ConcurrentHashMap<>());
        // A count of 1 holds the first task until countDown is called.
        CountDownLatch busy = new CountDownLatch(1);
        EventBus2.getInstance().post(onEngineThread(() -> { // busy while the command is handled
            try {
                busy.await();
            } catch (InterruptedException e) {
            }
        }));
        Bundle data = new Bundle();
        // The value sent is 12.37, and the assertion below expects 12.3.
        data.putFloat("value", 12.37f);

        api.postCommand("setupTruckLength", data);
        // Released only after postCommand, so the command's configuration work is queued behind
        // the busy task.
        busy.countDown();
        // get() blocks until this empty task has run, which on a one-task-at-a-time executor comes
        // after the work queued before it.
        EventBus2.getInstance().post(onEngineThread(() -> { })).get();

        // The field name is spelled as it is declared; it is read by reflection.
        Field length = MapConfiguration.class.getDeclaredField("routeVehicleDataTruckLenght");
        // setAccessible lets getFloat read the field whatever its access modifier is.
        length.setAccessible(true);
        // 12.37 reaches the engine as 12.3, so the value is cut to one decimal on the way and not
        // rounded, which would give 12.4.
        assertEquals(12.3f, length.getFloat(SettingsEngine.configuration), 0f);
    }
}
