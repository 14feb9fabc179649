package pl.galnovex.common;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.common.map.conf.MapConfiguration;
import pl.galnovex.enginestub.ShadowAmSettings;

/** Test-local engine shadow: counts the configurations the settings screens send the engine. */
@Implements(className = "pl.galnovex.common.jni.AmSettings", isInAndroidSdk = false)
public class MapConfigurationCounter extends ShadowAmSettings {
    public static volatile int configurations;

    @Implementation
    protected static int native_configureMap(MapConfiguration configuration) {
        return configurations++;
    }
}
