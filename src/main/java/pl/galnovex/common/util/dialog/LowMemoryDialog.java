/*
 * Fills the shared question layout with the intent's message and hides the cancel button, so only
 * confirm shows; either handler finishes the dialog and then releases its guard.
 */
package pl.galnovex.common.util.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

/**
 * Shows the low-memory text passed in the "MESSAGE" extra (StatusBarNotificationUtil's
 * notification opens it), with a single confirm button.
 */
public class LowMemoryDialog extends OnlyOneDialog {
    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Low Memory Dialog";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog);
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("MESSAGE"));
        // The button is hidden from view, yet onCancelClick is kept with the same effect as
        // confirm.
        findViewById(R.id.cancelButton).setVisibility(View.GONE);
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
