/*
 * Abstract data binding for a layout with an icon, a title, a subtitle, a login button and a root
 * constraint layout. The constructor passes the binding component, root view and local field count
 * to ViewDataBinding and keeps the five views in final fields. Both variable setters are abstract,
 * so a concrete subclass decides how it stores the models and triggers a rebind.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;

public abstract class AccountBinding extends ViewDataBinding {
   public final AppCompatImageView iconView;
   public final TextView titleView;
   public final HuaweiIdAuthButton loginButton;
   public final ConstraintLayout rootLayout;
   public final TextView subtitleView;
   public PermissionViewModel viewModel;
   public ThemeViewModel themeViewModel;

   public abstract void setThemeViewModel(ThemeViewModel themeViewModel);

   public abstract void setViewModel(PermissionViewModel viewModel);

   public AccountBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, TextView titleView, HuaweiIdAuthButton loginButton, ConstraintLayout rootLayout, TextView subtitleView) {
      super(bindingComponent, root, localFieldCount);
      this.iconView = iconView;
      this.titleView = titleView;
      this.loginButton = loginButton;
      this.rootLayout = rootLayout;
      this.subtitleView = subtitleView;
   }
}
