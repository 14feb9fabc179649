package pl.galnovex.cbui.map.ui.mvvm.cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.cb.api.model.ChannelListData;
import pl.galnovex.cb.client.VoiceService;
import pl.galnovex.cbui.radio.CbRadioImpl;
import unnamed.AppServices;
import unnamed.ChannelManager;

/** Talk on CB channels: the CB screen lists the radio's channels and, the first time, lays its tutorial over the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CbRadioActivityTest {

    @Test
    public void theChannelsAreListedUnderTheTutorial() throws Exception {
        // CbUrlActivity starts the screen with a plain intent; its client start stops at the CB server (no keys here).
        CbRadioActivity screen = Robolectric.buildActivity(CbRadioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CbRadioActivity.class)).setup().get();

        // The client's channel list (fields as Channel/UserData map them) handed to the radio as a snapshot.
        ChannelManager channels = new VoiceService().getChannelManager();
        channels.replace(new ObjectMapper().readValue(("{'user':'me','channels':[{'id':3,'name':'trucks','broadcasting':true,"
                + "'joined':[1]}],'users':[{'name':'me','sids':[1]}]}").replace('\'', '"'), ChannelListData.class));
        CbRadioImpl radio = AppServices.get();
        channels.read((all, users, userName) -> radio.updateChannels(false, all, users, userName));
        for (int i = 0; i < 100 && screen.cbView == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertFalse(screen.binding.channels.visibleChannels.isEmpty());
        assertNotNull(screen.cbView);
        assertEquals(R.id.tutorial_first_image, screen.getRadioViewModel().getCurrentStep().getValue().getImageRes());
    }
}
