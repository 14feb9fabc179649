/*
 * Template for yes/no dialogs. Subclasses supply the message, the confirm and cancel actions, and
 * whether to show the no-more box. Each button runs its action, finishes the dialog and releases
 * the guard.
 */
package pl.galnovex.common.map.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import pl.galnovex.automapa.R;

/**
 * Question dialog with confirm and cancel actions and an optional "no more" checkbox.
 */
public abstract class QuestOnlyOneDialog extends OnlyOneDialog {

  public CheckBox noMoreCheckBox;
  public TextView messageView;

  public abstract String getMessage();
  public abstract void onConfirmAction();
  public abstract void onCancelAction();
  public abstract boolean showNoMoreOption();

  public boolean isCheckboxEnabled() {
    return true;
  }

  public void onConfirmClick(View view) {
    onConfirmAction();
    finish();
    releaseGuard();
  }

  public void onCancelClick(View view) {
    onCancelAction();
    finish();
    releaseGuard();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.question_dialog);
    // When isCheckboxEnabled is false, noMoreCheckBox stays null, so subclass actions that read it
    // depend on this being true. When showNoMoreOption is false, the box keeps its layout
    // visibility.
    if (isCheckboxEnabled()) {
      noMoreCheckBox = findViewById(R.id.nomore);
      if (showNoMoreOption()) {
        noMoreCheckBox.setVisibility(View.VISIBLE);
      }
    }
    messageView = findViewById(com.huawei.hms.pay.R.id.message);
    messageView.setText(getMessage());
  }
}
