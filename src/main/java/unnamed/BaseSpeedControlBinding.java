/*
 * Abstract data-binding class for a speed-control overlay layout. The constructor passes the
 * binding component, root and local field count to ViewDataBinding, then stores the seven views it
 * receives in final fields. The two view-model references and the isActive flag are public,
 * non-final and not set here, so code using the binding assigns them after it is created.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.galnovex.common.component.map.AccelerationSwitchView;
import pl.galnovex.common.view.RotatableImageButton;
import pl.galnovex.common.view.widget.DoubleTapImageButton;

public abstract class BaseSpeedControlBinding extends ViewDataBinding {

  public OverlayButtonsViewModel viewModelRef;

  public final AccelerationSwitchView accelerationSwitch;

  /**
   * A view passed in separately from the _root given to the superclass.
   */
  public final View rootView;

  public final DoubleTapImageButton doubleTapButton;

  public final RotatableImageButton rotatableButton;

  public final AppCompatImageButton toggleButton;

  public ThemeViewModel contentBinding;

  public final AppCompatImageButton closeButton;

  public final ConstraintLayout containerLayout;

  public boolean isActive;

  public BaseSpeedControlBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount,
    AccelerationSwitchView accelerationSwitch,
    View rootView,
    DoubleTapImageButton doubleTapButton,
    RotatableImageButton rotatableButton,
    AppCompatImageButton toggleButton,
    AppCompatImageButton closeButton,
    ConstraintLayout containerLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accelerationSwitch = accelerationSwitch;
    this.rootView = rootView;
    this.doubleTapButton = doubleTapButton;
    this.rotatableButton = rotatableButton;
    this.toggleButton = toggleButton;
    this.closeButton = closeButton;
    this.containerLayout = containerLayout;
  }
}
