package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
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
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.util.PrefKeys;
import unnamed.MergeConflictDialog;

/** A dialog fragment asked for by broadcast (the Map Cloud merge question) is shown by the wrapper screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class OnlyOneDialogFragmentWrapperTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void theMergeQuestionIsShownInTheWrapper() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup();

        // As MapCloudSyncManager asks when the favourites need a merge.
        app.sendBroadcast(new Intent(PrefKeys.IntentActions.runDialogAction)
                .putExtra(PrefKeys.IntentExtras.runActivityClassName, MergeConflictDialog.class.getName())
                .putExtra("EXTRA_FAVORITES_NEEDS_MERGE", true));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnlyOneDialogFragmentWrapper.class.getName(), started.getComponent().getClassName());

        OnlyOneDialogFragmentWrapper wrapper = Robolectric.buildActivity(OnlyOneDialogFragmentWrapper.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(wrapper.getSupportFragmentManager().findFragmentByTag(MergeConflictDialog.class.getName()));
    }
}
