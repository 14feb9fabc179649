/*
 * Shows a push message as a dialog-like screen. onCreate reads the Bundle stored under EXTRA_DATA
 * and fills the title, message and confirm-button text from the keys AqDialogTitle, AqDialogMsg
 * and AqDialogConfirm. Pressing confirm or tapping outside the dialog closes the activity, while
 * taps inside it do nothing.
 */
package pl.galnovex.common.push.activity;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.galnovex.automapa.R;

import unnamed.AppResources;

public class GalnovexPushMessageActivity extends Activity {

    /**
     * The key is built from the class name, so it cannot collide with extras that other components
     * add under short names.
     */
    public static final String EXTRA_DATA = GalnovexPushMessageActivity.class.getName() + ".DATA";

    public TextView titleView;
    public TextView messageView;
    public Button confirmButton;

    public void onConfirmClicked(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_galnovex_push_message);

        // Precondition: the starting intent must carry this bundle, because the getString calls
        // below use it without a null check.
        BaseBundle data = getIntent().getBundleExtra(EXTRA_DATA);

        titleView = findViewById(com.huawei.hms.pay.R.id.title);
        messageView = findViewById(com.huawei.hms.pay.R.id.message);
        confirmButton = findViewById(R.id.confirm_button);

        // A missing title falls back to the app caption. A missing message leaves msg null, and
        // setText(null) shows an empty text.
        String title = data.getString("AqDialogTitle", AppResources.getAppInfo(AppResources.AppInfoKey.Caption));
        String msg = data.getString("AqDialogMsg");
        String confirmButtonText = data.getString("AqDialogConfirm");

        titleView.setText(title);
        messageView.setText(msg);

        // Without AqDialogConfirm the button keeps the text set by the layout.
        if (confirmButtonText != null) {
            confirmButton.setText(confirmButtonText);
        }
    }

    /**
     * The empty handler consumes taps inside the dialog area, so only taps outside it close the
     * screen.
     */
    public void onDialogClicked(View v) { }

    public void onOutsideDialogClicked(View v) {
        onConfirmClicked(v);
    }
}
