/*
 * A dialog fragment builds a yes/no alert; yes starts the activity that ActivityRouter gives for
 * the sound settings target, and no only closes the alert.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.galnovex.automapa.R;

/**
 * Shown when navigation starts with the app's own sound off: offers the app's sound settings.
 */
public class AppSoundOffDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The alert is built anew each time the fragment creates its dialog, so savedInstanceState
        // is not read.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.app_sound_off_dialog_message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> startActivity(
                        new Intent(requireActivity(), ActivityRouter.classOf(ActivityRouter.Target.AppSoundSettingsActivity))))
                .setNegativeButton(android.R.string.no, null)
                .create();
    }
}
