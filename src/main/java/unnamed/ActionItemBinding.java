/*
 * Abstract data-binding class for a layout with a toggle image, subtitle text, root constraint
 * layout and action button. Its constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding and keeps the four views. Subclasses implement the
 * setters that attach a DetourViewModel and a ThemeViewModel, which are held in public fields.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class ActionItemBinding extends ViewDataBinding {
  public final ImageView toggleView;

  public final TextView subtitleText;

  public final ConstraintLayout rootLayout;

  public final MaterialButton actionButton;

  public DetourViewModel detailModel;

  public ThemeViewModel viewModel;

  public ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toggleView, TextView subtitleText, ConstraintLayout rootLayout,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleView = toggleView;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  public abstract void setDetailModel(DetourViewModel detailModel);

  public abstract void setViewModel(ThemeViewModel viewModel);
}
