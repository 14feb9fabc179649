/*
 * Abstract data-binding class that exposes the play button and title view of a bound layout and
 * holds two view-model variables, which concrete subclasses set through setItem and setState.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlBinding extends ViewDataBinding {

  public final AppCompatImageButton playButton;

  public final TextView titleView;

  public ToggleViewModel item;

  public ThemeViewModel state;

  /**
   * Passes component, root and sceneRoot to ViewDataBinding, then keeps the two views as they are.
   */
  public PlayerControlBinding(Object component, View root, int sceneRoot, 
                       AppCompatImageButton iconModel, TextView maxValue) {
    super(component, root, sceneRoot);
    this.playButton = iconModel;
    this.titleView = maxValue;
  }

  public abstract void setItem(ToggleViewModel item);

  public abstract void setState(ThemeViewModel state);
}
