/*
 * Exercises the rate dialog's question sequence, its due check and the contact prompt. The state
 * written by one answer decides what the next opening shows, so the tests open the dialog
 * repeatedly and check RateDialog.getState between openings. The due check is fed runs through
 * RunCounter after RateSessionStore is reset: once with the release threshold, and once in a
 * debuggable build whose threshold comes from DebugProperties. collectShown flattens the contact
 * prompt's visible texts in layout order for a single list comparison.
 */
package pl.galnovex.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.RunCounter;
import unnamed.RateSessionStore;

/** Rate app prompt: the native rate dialog records the answer and moves to the next question. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class RateDialogTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * Every opening in this class sets the source extra to "OTHER".
     */
    private static RateDialog open() {
        return Robolectric.buildActivity(RateDialog.class, new Intent(RuntimeEnvironment.getApplication(), RateDialog.class)
                .putExtra("RATE_DIALOG_SOURCE", "OTHER")).setup().get();
    }

    @Test
    public void notSatisfiedIsStoredAndTheProblemQuestionOffersNoAnswer() {
        RateDialog first = open();
        // "Are you satisfied?" has four answers: the fifth button belongs to the problem question only.
        assertEquals(View.GONE, first.findViewById(R.id.rate_btn5).getVisibility());

        // A true result proves the button has a listener. The state asserted next shows it is the
        // not-satisfied answer.
        assertTrue(first.findViewById(R.id.rate_btn2).performClick());
        assertTrue(first.isFinishing());
        assertEquals(RateDialog.RateState.STATE_NO, RateDialog.getState());

        // Opened again, the dialog reads the stored STATE_NO and shows the problem question with
        // its fifth button.
        RateDialog problem = open();
        assertEquals(View.VISIBLE, problem.findViewById(R.id.rate_btn5).getVisibility());
        assertTrue(problem.findViewById(R.id.rate_btn5).performClick());
        assertTrue(problem.isFinishing());
        // "I don't want to answer": asked again in a month.
        assertEquals(RateDialog.RateState.STATE_1MONTH, RateDialog.getState());
    }

    @Test
    public void theSatisfactionQuestionIsDueOnTheFifthAppRun() {
        // Resets the session store so the run count starts from its reset state and not from runs
        // recorded earlier.
        RateSessionStore.getInstance().reset();
        for (int run = 0; run < 4; run++) {
            // as each start's map load counts it (LoadAndConfigureTask)
            RunCounter.getInstance().recordRun();
        }
        // After four recorded runs the question is not yet due; -1L is passed the same way in
        // every call here.
        assertFalse(RateDialog.isDueForShow(-1L));

        RunCounter.getInstance().recordRun();
        // The fifth recorded run reaches the threshold.
        assertTrue(RateDialog.isDueForShow(-1L));
    }

    @Test
    public void aDebugBuildAsksAfterTheAppRunsSetInTheDebugProperties() {
        // Marks the application debuggable, so the dialog takes its threshold from the debug
        // properties.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        DebugProperties debug = DebugProperties.getInstance();
        // When no debug properties were loaded, an empty Properties object is installed so setInt
        // has somewhere to store the value.
        if (!debug.isLoaded()) {
            debug.properties = new java.util.Properties();
        }
        // The threshold drops to two runs instead of five.
        debug.setInt("rate_dlg_how_many_app_run_to_show_dlg", 2);
        try {
            RateSessionStore.getInstance().reset();
            RunCounter.getInstance().recordRun();
            RunCounter.getInstance().recordRun();

            assertTrue(RateDialog.isDueForShow(-1L));
        } finally {
            // Removes the key even when the assertion fails, so later tests see the release
            // threshold again.
            debug.properties.remove("rate_dlg_how_many_app_run_to_show_dlg");
        }
    }

    @Test
    public void theContactPromptShowsItsMessageAndCloseButtonOnly() {
        // As the "not now" answer launches it.
        EncurageToContactDlg prompt = Robolectric.buildActivity(EncurageToContactDlg.class,
                new Intent(RuntimeEnvironment.getApplication(), EncurageToContactDlg.class)).setup().get();

        List<String> shown = new ArrayList<>();
        collectShown(prompt.findViewById(android.R.id.content), shown);
        // Expects exactly two visible texts, the info message and then the close label, in layout
        // order. Any other visible text or progress bar would break the equality.
        assertEquals(Arrays.asList(prompt.getString(R.string.s_rate_app_encurage_to_contact_info),
                prompt.getString(R.string.s_close_window)), shown);
    }

    /**
     * A depth-first walk that adds each visible TextView's text, and "(progress)" for each visible
     * ProgressBar. A view that is not visible ends the walk on its branch, so its children are
     * skipped too.
     */
    private static void collectShown(View view, List<String> shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested before ViewGroup, and Button extends TextView, so buttons are counted
        // by their labels.
        if (view instanceof TextView) {
            shown.add(((TextView) view).getText().toString());
        } else if (view instanceof ProgressBar) {
            shown.add("(progress)");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
