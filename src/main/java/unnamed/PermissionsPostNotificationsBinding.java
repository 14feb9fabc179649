/*
 * Holds the views of the post-notifications permission dialog layout: four text views used as
 * buttons or links, an icon, a title and a message. It also holds a ThemeViewModel, which is set
 * through bindViewModel. inflate routes through inflateWithContext using the default data-binding
 * component and casts the inflated binding to this type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.galnovex.automapa.R;

public abstract class PermissionsPostNotificationsBinding extends ViewDataBinding {
   public ThemeViewModel viewModel;
   public final TextView allowButton;
   public final TextView laterButton;
   public final TextView learnMoreView;
   public final TextView denyButton;
   public final ImageView iconView;
   public final TextView titleView;
   public final TextView messageView;

   public abstract void bindViewModel(ThemeViewModel viewModel);

   /**
    * Passes the binding component, root view and local field count on to ViewDataBinding and keeps
    * each given view in its final field.
    */
   public PermissionsPostNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allowButton, TextView laterButton, TextView learnMoreView, TextView denyButton, ImageView iconView, TextView titleView, TextView messageView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.allowButton = allowButton;
      this.laterButton = laterButton;
      this.learnMoreView = learnMoreView;
      this.denyButton = denyButton;
      this.iconView = iconView;
      this.titleView = titleView;
      this.messageView = messageView;
   }

   public static PermissionsPostNotificationsBinding inflate(LayoutInflater inflater) {
      return inflateWithContext(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static PermissionsPostNotificationsBinding inflateWithContext(LayoutInflater inflater, Object bindingComponent) {
      // With a null parent and attach set to false, the returned root is not added to any
      // hierarchy, so the caller must place it.
      return (PermissionsPostNotificationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permissions_post_notifications, null, false, bindingComponent);
   }
}
