/*
 * Shows a fixed message, in the shared information dialog layout, that minitraffic event data is
 * available for Poland only. showMessage does not read its intent, so a new intent just sets the
 * same text again.
 */
package pl.galnovex.common.map.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public class TrafficShowEventsBadRegionMessage extends OnlyOneDialog {

    public TextView messageView;

    private void findViews() {
        messageView = findViewById(com.huawei.hms.pay.R.id.message);
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Traffic Show Events Bad Region Message";
    }

    public final void showMessage(Intent intent) {
        messageView.setText(AppBase.getStringByResId(R.string.a_minitraffic_events_data_available_in_poland_only));
    }

    @Override
    public boolean shouldSkipFinish() {
        return true;
    }

    public void onConfirmClick(View view) {
        finish();
        releaseGuard();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // OnlyOneDialog's setupActivityWithFlag is called in place of super.onCreate, hence the
        // suppressed lint warning.
        super.setupActivityWithFlag(savedInstanceState, false);
        setContentView(R.layout.information_dialog);
        findViews();
        showMessage(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Refreshes the message when the running activity receives another intent.
        super.onNewIntent(intent);
        showMessage(intent);
    }
}
