package pl.galnovex.automapa;

import android.content.Context;
import com.facebook.FacebookSdk;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the Facebook SDK's set-up: the app's Facebook id and client token are hidden
 * strings that this build does not hold, and the SDK refuses to start without them.
 */
@Implements(FacebookSdk.class)
public class ShadowFacebookSdk {
    @Implementation
    protected static void setApplicationId(String applicationId) {}

    @Implementation
    protected static void setClientToken(String clientToken) {}

    @Implementation
    protected static synchronized void sdkInitialize(Context applicationContext) {}

    @Implementation
    protected static void fullyInitialize() {}
}
