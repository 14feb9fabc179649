/*
 * Checks the map-upgrade question screen against a shadow of the native engine class that records
 * the answer passed to acceptMapUpgrade. The screen is opened with a title and message in its
 * extras. The test reads the message back and checks that back neither finishes the screen nor
 * records an answer. It then confirms on one instance and cancels on a fresh one, expecting true
 * and then false to reach the engine, with each instance finishing.
 */
package pl.galnovex.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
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
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Outdated-map prompt: the map upgrade question shows the engine's message and hands the engine the user's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, OnlineUpdatePermissionActivityTest.Engine.class})
public class OnlineUpdatePermissionActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's answer entry point, recorded. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * A Boolean rather than a boolean, so null can mean that no answer has been given. It is
         * static because the shadowed entry point is static.
         */
        static Boolean accepted;

        /**
         * Replaces the native call inside the Robolectric sandbox, so the answer is recorded
         * instead of reaching native code.
         */
        @Implementation
        protected static void acceptMapUpgrade(boolean accept) {
            accepted = accept;
        }
    }

    private static OnlineUpdatePermissionActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OnlineUpdatePermissionActivity.class)
                .putExtra(OnlineUpdatePermissionActivity.EXTRA_TITLE, "New map")
                .putExtra(OnlineUpdatePermissionActivity.EXTRA_MESSAGE, "Upgrade the map now?");
        // Each call builds a separate activity, which is why the cancel path opens a new one
        // instead of reusing the finished one.
        return Robolectric.buildActivity(OnlineUpdatePermissionActivity.class, i).setup().get();
    }

    @Test
    public void yesAcceptsTheUpgradeNoRefusesItAndBackIsIgnored() {
        OnlineUpdatePermissionActivity prompt = open();
        assertEquals("Upgrade the map now?", ((TextView) prompt.findViewById(R.id.message)).getText().toString());
        prompt.onBackPressed();
        assertFalse(prompt.isFinishing());
        // Comparing with null confirms that back delivered no answer at all, rather than false.
        assertEquals(null, Engine.accepted);

        prompt.findViewById(R.id.confirmButton).performClick();
        assertTrue(prompt.isFinishing());
        assertEquals(Boolean.TRUE, Engine.accepted);

        // The first instance is finishing, so a new one is opened for cancel. Engine.accepted
        // still holds TRUE, so FALSE below can only come from the cancel.
        prompt = open();
        prompt.findViewById(R.id.cancelButton).performClick();
        assertTrue(prompt.isFinishing());
        assertEquals(Boolean.FALSE, Engine.accepted);
    }
}
