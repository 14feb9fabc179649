package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;

/** Destination search (Flutter page): Dart lists and deletes recent places through its channel and mutes guidance while listening. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, OnlineSearchPluginTest.Engine.class})
public class OnlineSearchPluginTest {

    /** The engine's recent places: one, id 12; removals recorded. */
    @Implements(className = "pl.galnovex.common.jni.RecentLocations", isInAndroidSdk = false)
    public static class Engine {
        static final List<Long> removed = new ArrayList<>();

        @Implementation
        protected static String getRecents() {
            return "[{\"id\":12,\"name\":\"Rynek\"}]";
        }

        @Implementation
        protected static void removeRecentLocationWithGivenId(long id) {
            removed.add(id);
        }
    }

    private final List<Object> replies = new ArrayList<>();

    @Test
    public void recentsAreListedAndDeletedAndVoiceInputMutesGuidance() throws Exception {
        DartExecutor engine = new DartExecutor();
        new OnlineSearchPlugin(new WeakReference<>(null), AppBase.getAppComponent().autoMapaWrapper(),
                AppBase.getAppComponent().getAnalyticsWrapper(), new Handler(Looper.getMainLooper())).attachChannel(engine.getBinaryMessenger());
        MethodChannel dart = new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/onlineSearch");

        DartCall.call(dart, "getRecents", null, replies);
        DartCall.call(dart, "deleteRecent", Map.of("id", "12"), replies);
        assertEquals(List.of("[{\"id\":12,\"name\":\"Rynek\"}]", true), replies);
        assertEquals(List.of(12L), Engine.removed);

        dart.invokeMethod("muteAudio", null);
        assertTrue(AppBase.isSilentMode());
        dart.invokeMethod("unmuteAudio", null);
        assertFalse(AppBase.isSilentMode());
    }
}
