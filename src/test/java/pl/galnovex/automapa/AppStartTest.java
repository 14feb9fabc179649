package pl.galnovex.automapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.lifecycle.Lifecycle;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.info.SplashScreenActivity;

/** Program start: the manifest's Application comes up and the launcher activity stays up while it loads the map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class AppStartTest {

    /**
     * The app as the platform starts it: the manifest's content providers are created before
     * Application.onCreate (Robolectric skips that step, robolectric#8461).
     */
    public static class StartedApp extends AMApp {
        @Override
        public void onCreate() {
            try {
                ProviderInfo[] providers = getPackageManager()
                        .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
                Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
                for (ProviderInfo info : providers) {
                    ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    @Test
    public void applicationAndLauncherStart() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        // The launcher does not send itself back to the splash while the map is not loaded yet.
        assertEquals(Lifecycle.State.RESUMED, splash.getLifecycle().getCurrentState());
        assertFalse(splash.isFinishing());
    }
}
