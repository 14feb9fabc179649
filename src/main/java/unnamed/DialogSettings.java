/*
 * Holds a dialog's priority, cancel listener and cancelable flag in public fields, with getters
 * that return them unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.Serializable;

public class DialogSettings implements Serializable {

  public int priority;
  public DialogInterface.OnCancelListener onCancelListener;
  public boolean cancelable;

  public int getPriority() {
    return priority;
  }

  public DialogInterface.OnCancelListener getOnCancelListener() {
    return onCancelListener;
  }

  public boolean isCancelable() {
    return cancelable;
  }
}
