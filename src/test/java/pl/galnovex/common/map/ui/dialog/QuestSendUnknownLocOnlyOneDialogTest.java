/*
 * Tests the one-shot question about traffic from an unknown location, the activity that asks it,
 * and how it fits with ActivityQueueManager. Engine replaces the native
 * setAcceptConnectionFromUnknownCountry so the tests can read the two flags the dialog sends. One
 * path opens the question from a posted notification's content intent. Another queues the question
 * and the bad-region message and checks that the message starts only once the question has closed.
 * A further test checks that ClientStarter still runs its stop callback after the question was
 * started. The last checks that closing a notification-opened question sends no
 * runOnlyOneActivityAction broadcast.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwner;
import java.time.Duration;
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
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.ActivityQueueManager;
import unnamed.ClientStarter;
import unnamed.MergeConflictDialog;

/** One-shot traffic question: the engine's "unknown location" question reaches the user and the answer goes back to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class,
        shadows = {ShadowFacebookSdk.class, QuestSendUnknownLocOnlyOneDialogTest.Engine.class})
public class QuestSendUnknownLocOnlyOneDialogTest {

    /** The engine stand-in, keeping the traffic answer it is given. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Null until the dialog reaches the engine; volatile because the test reads it in a
         * polling loop while the write may come from another thread.
         */
        static volatile boolean[] answer;

        @Implementation
        protected static void setAcceptConnectionFromUnknownCountry(boolean accept, boolean noMore) {
            // A new array on each call, so the test sees the pair from one call, in the order
            // accept, noMore.
            answer = new boolean[] {accept, noMore};
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void acceptingWithNoMoreIsSentToTheEngine() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Granted so the notification may be posted; get(0) below throws if nothing was posted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup();

        // On Android 15 the screen's receiver posts a notification that opens the question.
        app.sendBroadcast(new Intent(PrefKeys.IntentActions.trafficQuestUnknownLocAction));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The content intent is a PendingIntent; its shadow returns the saved Intent, which is
        // then built as the activity directly.
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        QuestSendUnknownLocOnlyOneDialog quest = Robolectric.buildActivity(QuestSendUnknownLocOnlyOneDialog.class, open).setup().get();

        // This box supplies the second flag, so checking it should make answer[1] true.
        quest.noMoreCheckBox.setChecked(true);
        quest.findViewById(R.id.confirmButton).performClick();
        // Polls up to 100 times at 20 ms, about two seconds, because the answer is not set within
        // the click; the loop stops as soon as answer is non-null.
        for (int i = 0; i < 100 && Engine.answer == null; i++) {
            Thread.sleep(20);
        }

        assertTrue(quest.isFinishing());
        // Both flags true: accept from the confirm button, noMore from the checked box.
        assertArrayEquals(new boolean[] {true, true}, Engine.answer);
    }

    @Test
    public void theQueuedMessageFollowsOnceTheQuestionIsClosed() {
        Context app = RuntimeEnvironment.getApplication();
        // The queue manager is a static singleton, so entries left by earlier tests are cleared
        // first.
        ActivityQueueManager.getInstance().cancelAll();
        var below = Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup();
        // Before Android 15 the screen's receiver queues both traffic dialogs.
        ActivityQueueManager.getInstance().startActivity(below.get(), QuestSendUnknownLocOnlyOneDialog.class);
        // Queued behind the question, so it must not start until the question is gone.
        ActivityQueueManager.getInstance().startActivity(below.get(), TrafficShowEventsBadRegionMessage.class);
        shadowOf(Looper.getMainLooper()).idle();
        var quest = Robolectric.buildActivity(QuestSendUnknownLocOnlyOneDialog.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Only the question was started; the message is still waiting in the queue.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The lifecycle is driven by hand in the order used when a dialog over another activity
        // closes: pause the dialog, resume the one below, then stop and destroy the dialog.
        quest.get().onBackPressed();
        quest.pause();
        below.resume();
        quest.stop().destroy();
        // idleFor advances the looper clock, so runnables posted with a delay of up to three
        // seconds also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(TrafficShowEventsBadRegionMessage.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The question is the app's own screen, not another app: leaving the app after it still stops the CB radio client. */
    @Test
    public void leavingTheAppAfterTheQuestionStillStopsTheRadioClient() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityQueueManager.getInstance().cancelAll();
        var below = Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup();
        ActivityQueueManager.getInstance().startActivity(below.get(), QuestSendUnknownLocOnlyOneDialog.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The queue starts the question for a result from the screen below, so it appears on that
        // activity's shadow.
        assertNotNull(shadowOf(below.get()).getNextStartedActivityForResult());
        // One-element array so the lambda can change it.
        boolean[] stopped = new boolean[1];
        // A new client on the app context; setOnStop records whether its stop callback ran.
        ClientStarter radio = new ClientStarter(app);
        radio.setOnStop(() -> stopped[0] = true);

        // Calls the lifecycle observer's onStop directly with the process owner, as when the whole
        // app goes to the background.
        radio.onStop(ProcessLifecycleOwner.get());

        assertTrue(stopped[0]);
    }

    /** On Android 15 the question opens from its notification, outside the queue: closing it starts nothing queued
     * behind the dialog the queue is showing. */
    @Test
    public void closingTheQuestionFromItsNotificationLeavesTheQueueToTheShownDialog() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityQueueManager.getInstance().cancelAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        var below = Robolectric.buildActivity(RegulationActivity.class,
                new Intent(app, RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup();
        // The queue shows the Map Cloud merge question; the bad-region message waits behind it.
        app.sendBroadcast(new Intent(PrefKeys.IntentActions.runDialogAction)
                .putExtra(PrefKeys.IntentExtras.runActivityClassName, MergeConflictDialog.class.getName())
                .putExtra("EXTRA_FAVORITES_NEEDS_MERGE", true));
        shadowOf(Looper.getMainLooper()).idle();
        // Queued while the merge dialog is still the queue's current entry.
        ActivityQueueManager.getInstance().startActivity(below.get(), TrafficShowEventsBadRegionMessage.class);
        app.sendBroadcast(new Intent(PrefKeys.IntentActions.trafficQuestUnknownLocAction));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        var quest = Robolectric.buildActivity(QuestSendUnknownLocOnlyOneDialog.class, open).setup();
        // Count of broadcasts so far; only those sent after this point are checked below.
        int sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();

        quest.get().onBackPressed();
        quest.pause().stop().destroy();

        // Skips the earlier broadcasts and fails if any later one carries
        // runOnlyOneActivityAction.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().skip(sent)
                .anyMatch(i -> PrefKeys.IntentActions.runOnlyOneActivityAction.equals(i.getAction())));
    }
}
