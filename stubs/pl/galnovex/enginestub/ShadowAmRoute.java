// Stand-in for the native route engine behind pl.galnovex.common.jni.AmRoute (a Robolectric shadow
// of its natives). It calculates nothing: each calculation request is answered as the engine
// answers one, with the Java callbacks the app waits for, carrying a plain result (route 0, not
// limited to Poland, no route calculated), and it keeps the route type it is set. The route has no
// points. Every other native keeps Robolectric's default value.
package pl.galnovex.enginestub;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
public class ShadowAmRoute {

    /** The route type the app last set; the engine starts with the quick route. */
    private static volatile Object routeType;

    @Resetter
    public static void reset() {
        routeType = null;
    }

    @Implementation
    protected static void native_setRouteType(@ClassName("pl.galnovex.common.jni.route.RouteType") Object type) {
        routeType = type;
    }

    @Implementation
    protected static Object native_getRouteType() {
        return routeType != null ? routeType : EngineObjects.constant("pl.galnovex.common.jni.route.RouteType", "QUICK");
    }

    /** No start, via points or end. */
    @Implementation
    protected static Object native_getRoutePoints() {
        return EngineObjects.make("pl.galnovex.common.jni.route.RoutePoints");
    }

    @Implementation
    protected static void native_calculateRoute(long delay, @ClassName("pl.galnovex.common.jni.route.SectionAccept") Object sectionAccept, boolean calculateDriveThere) {
        answerCalculation();
    }

    @Implementation
    protected static void native_roadCalculate(boolean calculateDriveThere) {
        answerCalculation();
    }

    @Implementation
    protected static void native_roadCalculateOnly(boolean calculateDriveThere) {
        answerCalculation();
    }

    @Implementation
    protected static void native_roadCalculateFromTraffic(int origin) {
        answerCalculation();
    }

    /**
     * AmNavigation.onRoadCalculated(json) for the navigation channel, then the broadcast that
     * releases the tasks queued until a calculation ends (RouteReceiver).
     */
    static void answerCalculation() {
        EngineObjects.later(() -> {
            EngineObjects.callStatic("pl.galnovex.common.jni.AmNavigation", "onRoadCalculated",
                    new Class<?>[]{String.class}, "{\"routeId\":0,\"routeInPolandOnly\":false}");
            Context context = (Context) EngineObjects.callStatic("pl.galnovex.common.AppBase", "getAppCtx", new Class<?>[0]);
            String action = (String) EngineObjects.staticField("pl.galnovex.common.util.PrefKeys$IntentActions", "routeCalculatedNativeAction");
            context.sendBroadcast(new Intent(action).putExtra("PARAM_ROUTE_CALCULATED", false));
        });
    }
}
