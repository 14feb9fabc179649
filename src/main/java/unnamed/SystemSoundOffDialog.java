package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.galnovex.automapa.R;

/**
 * Shown when navigation starts with the device volume too low to hear: offers the system sound settings.
 */
public class SystemSoundOffDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.system_sound_off_dialog_message)
                .setPositiveButton(android.R.string.yes, (dialog, which) ->
                        startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS)))
                .setNegativeButton(android.R.string.no, null)
                .create();
    }
}
