/*
 * Abstract data-binding base for a layout with five buttons, four plain views, one image and one
 * title text, plus two bindable variables. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and then stores each view reference in its final field.
 * Concrete subclasses supply the two setters that assign the variables.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ViewModelBinding extends ViewDataBinding {
  // views
  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final Button fourthButton;

  public final Button fifthButton;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  public final ImageView imageView;

  public final TextView titleText;

  // variables
  public PointOptionsBarMenuViewModel viewModel;

  /**
   * Second bindable variable, assigned through setUiState alongside viewModel.
   */
  public ThemeViewModel uiState;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observed
   * fields by it.
   */
  public ViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton,
      Button fifthButton, View firstView, View secondView, View thirdView, View fourthView,
      ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(PointOptionsBarMenuViewModel viewModel);

  public abstract void setUiState(ThemeViewModel uiState);

}
