/*
 * Shows the calibration instruction in the shared question layout and keeps a process-wide flag
 * that is true only between onResume and onPause, which ins() reports; both buttons close the
 * dialog the same way.
 */
package pl.galnovex.common.util.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

/**
 * Tells the user how to calibrate the compass. While it is shown, the location service keeps
 * storing the compass accuracy.
 */
public class CompassCalibrateDialog extends OnlyOneDialog {

    /**
     * Volatile, so a thread other than the one running the lifecycle callbacks reads the latest
     * value.
     */
    private static volatile boolean shown;

    /**
     * Whether the dialog is on screen.
     */
    public static boolean ins() {
        return shown;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Compass Calibrate Dialog";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content is set, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog);
        ((TextView) findViewById(R.id.message)).setText(R.string.aam_message_compass_calibrate_instruction);
    }

    /**
     * Finishes first, then releases the guard; onCancelClick does the same.
     */
    public void onConfirmClick(View view) {
        finish();
        releaseGuard();
    }

    public void onCancelClick(View view) {
        finish();
        releaseGuard();
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = true;
    }

    @Override
    public void onPause() {
        shown = false;
        super.onPause();
    }
}
