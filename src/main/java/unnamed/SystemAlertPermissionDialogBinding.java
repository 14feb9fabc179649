/*
 * Holds the views of the system alert window permission dialog layout and the ThemeViewModel bound
 * to them. The inflate methods build the layout through the data binding library and return it as
 * this type. The concrete binding class implements setData.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.galnovex.automapa.R;

public abstract class SystemAlertPermissionDialogBinding extends ViewDataBinding {
  public final TextView footerView;

  public final ImageView iconView;

  public final TextView linkView;

  public final TextView messageView;

  public final TextView negativeButton;

  public final TextView positiveButton;

  public final TextView titleView;

  public ThemeViewModel mData;

  /**
   * The views arrive in a different order than the fields are declared; each is assigned by name,
   * so the order here must match the callers.
   */
  public SystemAlertPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView footerView, TextView linkView, TextView messageView,
      TextView negativeButton, ImageView iconView, TextView positiveButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
    this.linkView = linkView;
    this.messageView = messageView;
    this.negativeButton = negativeButton;
    this.iconView = iconView;
    this.positiveButton = positiveButton;
    this.titleView = titleView;
  }

  public abstract void setData(ThemeViewModel data);

  /**
   * Uses the data binding default component.
   */
  public static SystemAlertPermissionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemAlertPermissionDialogBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself;
    // the cast throws ClassCastException if the layout yields another binding type.
    return (SystemAlertPermissionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permissions_system_alert_window, null, false, bindingComponent);
  }
}
