package pl.galnovex.common.dialog.instantUpdatePermision.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.util.PrefKeys;
import unnamed.FavoriteItemBinding;

/** Instant map update: the permission prompt shows the question it was started with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class OnlineInstantUpdateActivityTest {

    @Test
    public void thePromptShowsItsTitleAndQuestion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineInstantUpdateActivity.class)
                .putExtra(PrefKeys.IntentExtras.instantUpdateTitle, "Map update")
                .putExtra(PrefKeys.IntentExtras.instantUpdateMessage, "Update the map now?");
        ActivityController<OnlineInstantUpdateActivity> screen = Robolectric.buildActivity(OnlineInstantUpdateActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.get().findViewById(android.R.id.content);
        FavoriteItemBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));

        assertEquals("Map update", binding.titleView.getText().toString());
        assertEquals("Update the map now?", binding.subtitleView.getText().toString());
        screen.pause().stop().destroy();
    }
}
