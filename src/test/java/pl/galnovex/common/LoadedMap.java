package pl.galnovex.common;

import java.lang.reflect.Field;
import org.junit.rules.ExternalResource;
import unnamed.EventBus2;
import unnamed.ExitHandler;
import unnamed.LicenseManager;
import unnamed.LoadMapRequest;

/**
 * Test precondition for the screens behind the map: the engine has loaded the maps (the stand-in engine loads any
 * configuration) and the app has recorded it, as DefaultMapLoader does after the start's load. Undone after the test.
 */
public final class LoadedMap extends ExternalResource {

    /** A fresh process: Robolectric keeps the app's statics, and this one holds the previous test's (gone) application,
     * and a previous test's close leaves the app counted as exiting. */
    public static void freshProcess() throws ReflectiveOperationException {
        Field receiver = AppBase.class.getDeclaredField("globalReceiver");
        receiver.setAccessible(true);
        receiver.set(null, null);
        ExitHandler.cleanUp();
    }

    @Override
    protected void before() throws Throwable {
        freshProcess();
        EventBus2.getInstance().post(new LoadMapRequest(null, false, false)).get();
        AppBase.mapLoadedAtomic.set(true);
    }

    /** The first licence load stops at its file save (hidden key, by rule); the expired trial record it built stays. */
    public static void loadLicenceUpToItsSave() {
        try {
            LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        } catch (StringIndexOutOfBoundsException hiddenKey) {
        }
    }

    @Override
    protected void after() {
        AppBase.mapLoadedAtomic.set(false);
    }
}
