/*
 * Checks, under Robolectric with the app already started, that a dialog-fragment request sent as a
 * runDialogAction broadcast ends with the wrapper activity showing that fragment.
 * showMergeQuestion builds a screen whose receiver takes the broadcast, drains the main looper,
 * checks that the next started activity is the wrapper, and builds that activity from the recorded
 * intent. The first test only looks the fragment up by its class-name tag. The second also stores
 * the setting first, clicks an option and reads the result through the dialog's binding and view
 * model.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.util.PrefKeys;
import unnamed.AbstractLayoutBinding;
import unnamed.ActivityQueueManager;
import unnamed.MergeConflictDialog;
import unnamed.PreferenceStore2;

/** A dialog fragment asked for by broadcast (the Map Cloud merge question) is shown by the wrapper screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class OnlyOneDialogFragmentWrapperTest {

    /**
     * Rule applied around each test; the screens built below expect the map state it prepares.
     */
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void theMergeQuestionIsShownInTheWrapper() {
        OnlyOneDialogFragmentWrapper wrapper = showMergeQuestion();

        // The tag looked up is the class name, the same string sent as runActivityClassName, so
        // null means the fragment was never committed under it.
        assertNotNull(wrapper.getSupportFragmentManager().findFragmentByTag(MergeConflictDialog.class.getName()));
    }

    @Test
    public void theMergeQuestionTakesOneAnswer() {
        ActivityQueueManager.getInstance().cancelAll(); // Robolectric keeps statics between tests
        Context app = RuntimeEnvironment.getApplication();
        // Stored before showMergeQuestion runs, so the value is already there when the dialog is
        // created.
        PreferenceStore2.putValue(app.getString(R.string.settings_map_cloud_key), true);
        OnlyOneDialogFragmentWrapper wrapper = showMergeQuestion();
        MergeConflictDialog question = (MergeConflictDialog) wrapper.getSupportFragmentManager()
                .findFragmentByTag(MergeConflictDialog.class.getName());
        // The binding gives the option views directly, without searching by id.
        AbstractLayoutBinding answers = question.getBinding();

        // The first answer (merge) is chosen at the start; the user picks the second one.
        answers.mOptionOne.performClick();
        // Idling runs the work the click posted to the main thread, so the checked states and the
        // flag are settled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(answers.mOptionTwo.isChecked());
        // The view model's flag is checked as well as the views, so the answer has to reach the
        // model and not only the radio buttons.
        assertFalse(question.getMergeConflictViewModel().getFavoritesFlag().getValue());
    }

    /** Asks the merge question as MapCloudSyncManager does when the favourites need a merge; the wrapper it opens. */
    private static OnlyOneDialogFragmentWrapper showMergeQuestion() {
        Context app = RuntimeEnvironment.getApplication();
        // A started screen must exist first: its receiver for runDialogAction is what turns the
        // broadcast into an activity start.
        Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup();
        // runActivityClassName names the fragment class to show; EXTRA_FAVORITES_NEEDS_MERGE is
        // carried along for the dialog.
        app.sendBroadcast(new Intent(PrefKeys.IntentActions.runDialogAction)
                .putExtra(PrefKeys.IntentExtras.runActivityClassName, MergeConflictDialog.class.getName())
                .putExtra("EXTRA_FAVORITES_NEEDS_MERGE", true));
        // Broadcast delivery is queued on the main looper; without idling no activity would have
        // been started yet.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records a started activity and does not launch it, so the intent is
        // checked here and built by hand next.
        assertEquals(OnlyOneDialogFragmentWrapper.class.getName(), started.getComponent().getClassName());
        OnlyOneDialogFragmentWrapper wrapper = Robolectric.buildActivity(OnlyOneDialogFragmentWrapper.class, started).setup().get();
        // A second idle lets the fragment transaction posted during setup run before the caller
        // looks for the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return wrapper;
    }
}
