/*
 * Follows two paths from a screen to a shown dialog, with the maps marked loaded. The first asks a
 * regulation screen's component for both sound-off dialogs and, once the main looper drains, finds
 * each in the fragment manager under its class name. The second posts a common alert dialog to the
 * app's dialogs repository, catches the navigator call on the Flutter side through a handler on
 * the engine's Dart-side messenger, sets up the Flutter page the screen started, and answers yes
 * on the alert dialog channel with the caught id, expecting the dialog entity's yes lambda to run.
 */
package pl.galnovex.common.activity.navigator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.traces.TracesListActivity;
import unnamed.DaggerAndroidAutoComponent;
import unnamed.DialogEntity;
import unnamed.AppSoundOffDialog;
import unnamed.SystemSoundOffDialog;

/** Sound-off prompts: the screen's navigator asks for the app / system sound-off dialog and the screen shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ApplicationNavigatorImplTest {

    /**
     * Loads the maps and sets the loaded flag before each test, and clears the flag after it.
     */
    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void soundOffDialogsAreShownOnTheScreen() {
        RegulationActivity screen = Robolectric.buildActivity(RegulationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegulationActivity.class).putExtra("URL_ADDRESS", "https://terms.example/eula")).setup().get();

        // Both requests go in before a single looper pass, and both dialogs must then be present.
        screen.getComponent().openSoundOffDialog();
        screen.getComponent().openSoundOffPromotionDialog();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(AppSoundOffDialog.class.getName()) instanceof AppSoundOffDialog);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(SystemSoundOffDialog.class.getName()) instanceof SystemSoundOffDialog);
    }

    /**
     * A screen's common alert dialog (as AlertDialogController asks for it) is shown as a Flutter dialog; the Flutter
     * dialog's yes comes back on the common alert dialog channel with the dialog's id and runs the dialog's yes.
     */
    @Test
    public void flutterDialogsYesRunsTheScreensDialogYes() throws Exception {
        // dartSide is the messenger end used from Dart, so a handler set on it receives what the
        // app sends to Flutter, and invokeMethod on it reaches the app's own handlers.
        BinaryMessenger dart = ((DaggerAndroidAutoComponent) AppBase.getAppComponent()).flutterEngineProvider.get().getDartExecutor().dartSide;
        List<MethodCall> shown = new CopyOnWriteArrayList<>();
        new MethodChannel(dart, "pl.galnovex.common.flutter/flutterAppNavigator").setMethodCallHandler((call, result) -> shown.add(call));
        TracesListActivity screen = Robolectric.buildActivity(TracesListActivity.class).setup().get();
        // A one-element array lets the yes lambda set a flag, since locals captured by a lambda
        // must be effectively final.
        boolean[] yes = new boolean[1];

        // The id from nextId is what the Flutter side has to send back for the app to know which
        // dialog's yes to run.
        AppBase.getAppComponent().dialogsRepository().onDayUpdated(new DialogEntity("commonAlertDialog", "", "Delete?", "", false,
                () -> { yes[0] = true; return Unit.INSTANCE; }, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, true,
                "Yes", "No", 0, DialogEntity.Companion.nextId(), false));
        // Waits up to about a second in 10 ms steps, draining the main looper each time, for the
        // navigator call to reach the Flutter side.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertNotNull(page);
        // The page the screen asked to start is built and set up before the yes is sent back.
        Robolectric.buildActivity(AMFlutterOnlyOneFragmentActivity.class, page).setup();
        Object dialogId = shown.get(0).argument("dialogId");
        new MethodChannel(dart, "pl.galnovex.common.flutter/CommonAlertDialogChannel").invokeMethod("callMethodYes", dialogId);
        shadowOf(Looper.getMainLooper()).idle();

        // The caught calls are the failure message, so a failing run shows what reached the
        // Flutter side.
        assertTrue(shown.toString(), yes[0]);
    }
}
