/*
 * Tests PermissionsActivity. When every requested manifest permission is already granted, it goes
 * straight to the splash. Otherwise it shows a prolog dialog, and the dialog's positive button
 * makes the screen ask the system for permissions under request code 0xffff. The tests answer that
 * request through onRequestPermissionsResult and compare the next dialog's message with the
 * branded string. Every dialog is read through ShadowDialog.getLatestDialog, so each step sees the
 * most recently shown one.
 */
package pl.galnovex.common.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.R;
import pl.galnovex.common.brand.BrandResources;
import unnamed.ActivityRouter;
import unnamed.PermissionManager;

/** Permissions walk-through: after the prolog the system is asked for the mandatory permissions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class PermissionsActivityTest {

    /** The system grants the declared normal permissions at install, and the mandatory set holds only normal ones. */
    @Test
    public void theInstalledAppHasItsMandatoryPermissionsAndGoesStraightToTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the manifest, and all of them are
        // granted before the screen is built.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);

        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class,
                new Intent(app, PermissionsActivity.class)).setup().get();

        // No dialog is answered here: the first activity the screen starts is already the splash.
        assertEquals(ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** After the prolog the system is asked for the mandatory permissions; the user grants them all: the walk-through goes on to the optional ones, not to the missing-permissions notice. */
    @Test
    public void grantingTheMandatoryPermissionsLeadsToTheOptionalOnes() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class,
                new Intent(app, PermissionsActivity.class)).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the permission request that the button click posted.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The same code is passed to onRequestPermissionsResult below so the screen matches the
        // answer to its request.
        assertEquals(0xffff, request.requestCode);
        String[] asked = request.requestedPermissions;
        // containsAll allows the request to ask for more than the mandatory set.
        assertTrue(Arrays.asList(asked).containsAll(PermissionManager.getInstance().mandatoryPermissions));
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The grant is also set on the shadow app, so a later permission check by the screen reads
        // these permissions as granted.
        shadowOf(app).grantPermissions(asked);

        // No system dialog runs under Robolectric, so the answer is delivered by calling the
        // callback directly.
        screen.onRequestPermissionsResult(0xffff, asked, granted);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        // loadStringWithPlaceholders gives the fully resolved brand text, which is what the dialog
        // shows.
        assertEquals(BrandResources.loadStringWithPlaceholders(screen, R.string.permissions_dialog_optional),
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
    }

    /** Bluetooth refused: the missing-permissions notice; the screen recreated from its saved state shows the notice again, and its OK closes it. */
    @Test
    public void aRecreatedScreenShowsTheMissingPermissionsNoticeAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, PermissionsActivity.class);
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, start).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        // Only BLUETOOTH is refused. The test relies on BLUETOOTH being among the asked
        // permissions, since otherwise every answer is a grant.
        for (int i = 0; i < asked.length; i++) {
            answers[i] = asked[i].equals("android.permission.BLUETOOTH") ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        screen.onRequestPermissionsResult(0xffff, asked, answers);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        Bundle saved = new Bundle();
        // The saved Bundle carries the screen's state into the rebuilt instance through
        // setup(saved).
        screen.onSaveInstanceState(saved);

        PermissionsActivity recreated = Robolectric.buildActivity(PermissionsActivity.class, start).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        // The notice shown now must be a new dialog built by the recreated screen, not the old
        // instance.
        assertNotSame(notice, shown);
        assertEquals(BrandResources.loadStringWithPlaceholders(recreated, R.string.permissions_dialog_message),
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing OK on the notice finishes the screen.
        assertTrue(recreated.isFinishing());
    }
}
