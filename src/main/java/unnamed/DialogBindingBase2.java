/*
 * Data-binding base for a dialog layout with a title, a subtitle, a scrollable body and two
 * buttons. Generated subclasses pass in the views and implement the setters for the bound
 * presenter and model.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class DialogBindingBase2 extends ViewDataBinding {
   public final MaterialButton primaryButton;
   public final MaterialButton secondaryButton;
   public final TextView title;
   public final ScrollView scrollView;
   public final TextView subtitle;
   public ThemeViewModel presenter;
   public PermissionDialogViewModel model;

   /**
    * The binding component, root view and local field count go unchanged to ViewDataBinding; the
    * other arguments are the layout's inflated views.
    */
   public DialogBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, TextView title, ScrollView scrollView, TextView subtitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.title = title;
      this.scrollView = scrollView;
      this.subtitle = subtitle;
   }

   public abstract void bindPresenter(ThemeViewModel presenter);

   public abstract void setModel(PermissionDialogViewModel model);
}
