/*
 * Base for end-icon behaviours of a TextInputLayout. The constructor takes the layout, context and
 * icon button from an EndCompoundLayout. Each hook returns a default (a null listener, 0, false,
 * true for isValidMode, or no action), so subclasses override only what they need.
 * refreshIconState is the one method that acts, passing false to the EndCompoundLayout.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class EndIconDelegate {
  public final TextInputLayout textInputLayout;
  public final com.google.android.material.textfield.EndCompoundLayout textFieldDelegate;
  public final Context context;
  public final CheckableImageButton endIconView;

  public EndIconDelegate(com.google.android.material.textfield.EndCompoundLayout textFieldDelegate) {
    this.textFieldDelegate = textFieldDelegate;
    // All four fields are fixed here from the given EndCompoundLayout and are never reassigned.
    this.textInputLayout = textFieldDelegate.package__2;
    this.context = textFieldDelegate.getContext();
    this.endIconView = textFieldDelegate.final__2();
  }

  /**
   * Returns the click listener for the end icon, or {@code null} if the delegate does not need one.
   */
  public View.OnClickListener getOnIconClickListener() {
    return null;
  }

  /**
   * Returns the end icon mode that this {@link EndIconDelegate} is responsible for dealing with.
   */
  public int getEndIconMode() {
    // Default mode value when a subclass does not override this method.
    return 0;
  }

  public int getIconResId() {
    return 0;
  }

  public boolean isValidMode(int mode) {
    // By default every mode is accepted.
    return true;
  }

  public boolean isEditTextFocusRequired() {
    return false;
  }

  public android.view.View.OnFocusChangeListener getIconFocusChangeListener() {
    return null;
  }

  public boolean isBoxBackgroundModeSupported() {
    return false;
  }

  public android.view.View.OnFocusChangeListener getOnFocusChangeListener() {
    return null;
  }

  /**
   * The empty hooks from here on do nothing unless a subclass overrides them.
   */
  public void onSendAccessibilityEvent(View editText, AccessibilityEvent event) {}

  public void onInitializeInfo(View editText, AccessibilityNodeInfoCompat uiInfo) {}

  public void onAttach() {}

  public void onEditTextDetached() {}

  public void setEndIconActivated(boolean endIconActivated) {}

  public boolean isEndIconVisible() {
    return false;
  }

  public final void refreshIconState() {
    // Final, so subclasses cannot change what it does: it always hands false to the
    // EndCompoundLayout's VMg.
    textFieldDelegate.VMg(false);
  }

  public void afterTextChanged(Editable s) {}

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  public void setEditText(EditText editText) {}

  public boolean isEndIconActivated() {
    return false;
  }

  public AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener() {
    return null;
  }

  public boolean isPasswordToggle() {
    return false;
  }
}
