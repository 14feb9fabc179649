/*
 * Shows a notice that in-app billing is unavailable, with a web address the user can tap. A static
 * flag tracks whether the notice is on screen: it goes true in onCreate and false in onDestroy.
 * Confirm finishes the dialog and releases the guard.
 */
package pl.galnovex.common.map.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AppResources;

public class NoInternalBillingDialog extends OnlyOneDialog {
  public static String logTag = PrefKeys.classTag(NoInternalBillingDialog.class);

  public static boolean billingDialogShown = false;

  @Override public String getPrimaryText() {
    return null;
  }

  @Override public String getSecondaryText() {
    return "No Internet Billing Dialog";
  }

  public static void setDialogShowing(boolean visible) {
    // Writes to the flag lock on the class object.
    synchronized (NoInternalBillingDialog.class) {
      billingDialogShown = visible;
    }
  }

  public void onConfirmClick(View view) {
    finish();
    releaseGuard();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setDialogShowing(true);
    setContentView(R.layout.no_internal_billing_dialog);
    TextView msg = findViewById(com.huawei.hms.pay.R.id.message);
    // The web address is inserted into the formatted string and parsed as HTML, and
    // LinkMovementMethod makes its links respond to taps.
    msg.setMovementMethod(LinkMovementMethod.getInstance());
    msg.setText(Html.fromHtml(
      String.format(AppResources.getString(R.string.no_internal_billing),
        AppResources.getString(R.string.no_internal_billing_purchase_web_address))));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    setDialogShowing(false);
  }
}
