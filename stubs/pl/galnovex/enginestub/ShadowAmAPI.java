// Stand-in for the native engine part behind pl.galnovex.common.jni.AmAPI, the navigation API for
// other apps (a Robolectric shadow of its natives). A route calculation asked through the API is
// answered like one asked by the app (see ShadowAmRoute); every other native keeps Robolectric's
// default value (no route information, null results).
package pl.galnovex.enginestub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.galnovex.common.jni.AmAPI", isInAndroidSdk = false)
public class ShadowAmAPI {

    @Implementation
    protected static void calculateRoad() {
        ShadowAmRoute.answerCalculation();
    }
}
