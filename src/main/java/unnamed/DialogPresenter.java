/*
 * Shows a dialog built from DialogProperties on the given activity. An AppCompatActivity host gets
 * an AndroidX DialogFragment, and any other Activity gets a framework AlertDialogFragment.
 * Subclasses supply only the fragment tag through getDialogTag, which both paths pass to show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.InvalidParameterException;

import pl.galnovex.common.dialog.amstyle.model.DialogProperties;
import kotlin.jvm.internal.Intrinsics;

public abstract class DialogPresenter {

    public final void showDialog(Context context, DialogProperties properties) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(properties, "properties");
        // AppCompatActivity is tested first because it is also an Activity; reversing the checks
        // would send every AppCompat host down the framework path.
        if(context instanceof AppCompatActivity) {
            DialogFragment dialog = AmAlertDialogFragment.FACTORY.newInstance(properties);
            FragmentActivity fragmentActivity = (AppCompatActivity) context;
            // Once the support FragmentManager is destroyed the dialog is not shown; a non-fatal
            // Crashlytics report carrying the title and message is recorded instead.
            if(fragmentActivity.getSupportFragmentManager().isDestroyed()) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("exception (supportFragmentManager.isDestroyed) at show dialog, title: " + properties.title + ", message: " + properties.message));
            } else {
                dialog.show(fragmentActivity.getSupportFragmentManager(), this.getDialogTag());
            }
        } else {
            if(context instanceof Activity) {
                AlertDialogFragment.Companion.newInstance(properties).show(((Activity)context).getFragmentManager(), this.getDialogTag());
                return;
            }
            // Any non-Activity context, such as an application context, ends here.
            throw new InvalidParameterException("context should be of Activity type!");
        }
    }

    public abstract String getDialogTag();
}
