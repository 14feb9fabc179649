/*
 * Shows a single-button message that the device ID comes from an untrusted source; either click
 * closes it and releases the OnlyOneDialog guard.
 */
package pl.galnovex.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

public class DeviceIdUntrustedDialog extends OnlyOneDialog {
    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "DeviceId Untrusted Dialog";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Feature 1 is the no-title window feature, which must be requested before content is set.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog);
        ((TextView) findViewById(R.id.message)).setText(R.string.dlg_no_trusted_device_id_src);
        // 8 is View.GONE, leaving only the confirm button.
        findViewById(R.id.cancelButton).setVisibility(8);
    }

    public void onConfirmClick(View view) {
        finish();
        releaseGuard();
    }

    public void onCancelClick(View view) {
        finish();
        releaseGuard();
    }
}
