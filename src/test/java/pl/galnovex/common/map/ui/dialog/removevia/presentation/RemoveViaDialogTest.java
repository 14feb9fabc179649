/*
 * Shows the remove-via dialog in a bare fragment activity, clicks its buttons by child position,
 * and checks through the Engine shadow whether the engine was asked to drop a visited via. The
 * shadow writes the requested index into a static field that the test polls. The test waits by
 * sleeping rather than by idling the looper, so the removal is expected from a thread other than
 * the test's. The cancel half must run first, while that field is still null, because nothing in
 * the test resets it.
 */
package pl.galnovex.common.map.ui.dialog.removevia.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.enginestub.ShadowAmRoute;

/** Route calculation problems: the remove-via question (openRemoveVia) removes the passed via from the engine's route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, RemoveViaDialogTest.Engine.class})
public class RemoveViaDialogTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /** The engine's via removal, recorded. */
    @Implements(className = "pl.galnovex.common.jni.AmRoute", isInAndroidSdk = false)
    public static class Engine extends ShadowAmRoute {
        /**
         * Null until the dialog asks for a removal, and volatile because the test thread polls it
         * while another thread may set it. Nothing resets it, so a value set in one round is still
         * there in the next.
         */
        static volatile Integer removed;

        @Implementation
        protected static Object native_removeVisitedVia(int index) {
            // Records the index the dialog passed, for example 2 after show(2).
            removed = index;
            return null;
        }
    }

    private static FragmentActivity show(int via) {
        // setup() drives the activity through create, start and resume, so its fragment manager
        // can commit the dialog.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As ApplicationNavigatorImpl.openRemoveVia shows it.
        RemoveViaDialog.Companion.newInstance(via).show(host.getSupportFragmentManager(), "remove_via_dialog");
        // show() commits the fragment asynchronously. Idling the main looper lets the transaction
        // run, so the caller can find the fragment by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void removeTakesTheViaOutAndCancelLeavesTheRoute() throws Exception {
        // dialog_remove_via: the message, then the "remove" and "cancel" buttons.
        FragmentActivity host = show(2);
        RemoveViaDialog dialog = (RemoveViaDialog) host.getSupportFragmentManager().findFragmentByTag("remove_via_dialog");
        ((ViewGroup) dialog.requireView()).getChildAt(2).performClick();
        // Idling lets the dismissal triggered by the cancel click complete before the fragment is
        // looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("remove_via_dialog"));
        // Cancel must not reach the engine, so the recorded index is still null.
        assertNull(Engine.removed);

        host = show(2);
        dialog = (RemoveViaDialog) host.getSupportFragmentManager().findFragmentByTag("remove_via_dialog");
        ((ViewGroup) dialog.requireView()).getChildAt(1).performClick();
        // Waits up to 200 rounds of 10 ms, about two seconds, without idling the looper, because
        // the removal is expected to be recorded from another thread.
        for (int n = 0; n < 200 && Engine.removed == null; n++) {
            Thread.sleep(10);
        }
        // The index handed to newInstance reaches the engine unchanged.
        assertEquals(Integer.valueOf(2), Engine.removed);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the dismissal run, so the remove button is shown to close the dialog
        // as well.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("remove_via_dialog"));
    }
}
