package pl.galnovex.common.dialog.instantUpdatePermision.mvvm.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.FavoriteItemBinding;

/** Instant map update: the permission prompt shows the question it was started with and hands the answer to the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, OnlineInstantUpdateActivityTest.Engine.class})
public class OnlineInstantUpdateActivityTest {

    /** The engine stand-in, keeping the answer it is given. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        static volatile boolean[] answer;

        @Implementation
        protected static void acceptInstantMapUpgrade(boolean instantMapUpdate, boolean initialized) {
            answer = new boolean[] {instantMapUpdate, initialized};
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private final Intent prompt = new Intent(RuntimeEnvironment.getApplication(), OnlineInstantUpdateActivity.class)
            .putExtra(PrefKeys.IntentExtras.instantUpdateTitle, "Map update")
            .putExtra(PrefKeys.IntentExtras.instantUpdateMessage, "Update the map now?");

    private static FavoriteItemBinding bindingOf(OnlineInstantUpdateActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    @Test
    public void thePromptShowsItsTitleAndQuestion() {
        ActivityController<OnlineInstantUpdateActivity> screen = Robolectric.buildActivity(OnlineInstantUpdateActivity.class, prompt).setup();
        FavoriteItemBinding binding = bindingOf(screen.get());

        assertEquals("Map update", binding.titleView.getText().toString());
        assertEquals("Update the map now?", binding.subtitleView.getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void yesWithTheBoxTickedGoesToTheEngine() throws InterruptedException {
        OnlineInstantUpdateActivity screen = Robolectric.buildActivity(OnlineInstantUpdateActivity.class, prompt).setup().get();
        FavoriteItemBinding binding = bindingOf(screen);

        binding.selectionBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.firstButton.performClick();
        for (int i = 0; i < 100 && Engine.answer == null; i++) {
            Thread.sleep(20);
        }

        assertTrue(screen.isFinishing());
        assertArrayEquals(new boolean[] {true, true}, Engine.answer);
    }

    @Test
    public void aTickedBoxStillShowsTickedAfterTheDeviceTurns() {
        // the tick goes with the answer (the view model keeps it), so the box shows it too
        ActivityController<OnlineInstantUpdateActivity> screen = Robolectric.buildActivity(OnlineInstantUpdateActivity.class, prompt).setup();
        bindingOf(screen.get()).selectionBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();

        assertTrue(bindingOf(screen.get()).selectionBox.isChecked());
        screen.pause().stop().destroy();
    }
}
