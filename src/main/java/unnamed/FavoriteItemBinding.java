/*
 * Data-binding holder for a favorite row: two buttons, title and subtitle text views, a selection
 * checkbox, and the LicenseDialogViewModel given through bindItem.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import pl.galnovex.common.component.FitTextButton;

public abstract class FavoriteItemBinding extends ViewDataBinding {
  public final FitTextButton firstButton;

  public final FitTextButton secondButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final CheckBox selectionBox;

  public LicenseDialogViewModel item;

  public FavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextButton firstButton, FitTextButton secondButton, TextView titleView,
      TextView subtitleView, CheckBox selectionBox) {
    // The base binding takes the component, root view and local field count, and the view
    // references are then kept as final fields.
    super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.selectionBox = selectionBox;
  }

  public abstract void bindItem(LicenseDialogViewModel item);
}
