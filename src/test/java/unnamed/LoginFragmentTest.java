package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.credentials.GetCredentialResponse;
import com.facebook.FacebookSdk;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Before;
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
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.mapcloud.LoginActivity;

/** Map Cloud login page: a sign-in with another provider reaches the page with the provider's credential. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, LoginFragmentTest.MapCloudServer.class})
public class LoginFragmentTest {

    /** The engine's Map Cloud server name (the stand-in engine has none): the page's host, whose messages and scripts pass. */
    @Implements(ServerNames.class)
    public static class MapCloudServer {
        @Implementation
        protected static String getMCServerName() {
            return "https://sync.example";
        }
    }

    /** The app starts the Facebook SDK with its hidden id, which the test stand-in skips; the page registers its login callback. */
    private static void facebookStarted(boolean started) throws ReflectiveOperationException {
        Field initialized = FacebookSdk.class.getDeclaredField("sdkInitialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(started);
        Field context = FacebookSdk.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        context.set(null, started ? RuntimeEnvironment.getApplication() : null);
    }

    @Before
    public void startFacebook() throws ReflectiveOperationException {
        facebookStarted(true);
    }

    @After
    public void stopFacebook() throws ReflectiveOperationException {
        facebookStarted(false);
    }

    @Test
    public void aGoogleSignInSendsThePageItsIdToken() {
        LoadedMap.loadLicenceUpToItsSave();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment fragment = (LoginFragment) login.getSupportFragmentManager().findFragmentByTag(LoginFragment.fragmentName());
        fragment.loadLoginPage();
        GoogleIdTokenCredential google = new GoogleIdTokenCredential.Builder()
                .setId("anna@example.com").setIdToken("google-id-token").setDisplayName("Anna").build();

        LoginFragment.handleCredentialResultFor(fragment, new GetCredentialResponse(google));
        shadowOf(Looper.getMainLooper()).idle();

        // As Facebook's access token and the Huawei id: the page verifies the sign-in by the credential sent as "id".
        String script = shadowOf(fragment.webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"id\":\"google-id-token\""));
        assertTrue(script, script.contains("\"email\":\"anna@example.com\""));
    }
}
