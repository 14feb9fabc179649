/*
 * Abstract data-binding class for a vehicle data row that holds five text views and two bindable
 * view models. Subclasses implement both bind methods.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class VehicleDataBinding extends ViewDataBinding {
  public ThemeViewModel settings;
  public ChooseDeviceViewModel vehicleData;
  public final TextView hintView;
  public final TextView subtitleView;
  public final TextView titleView;
  public final TextView unitView;
  public final TextView valueView;

  public abstract void bindVehicleData(ChooseDeviceViewModel viewModel);

  public abstract void bindSettings(ThemeViewModel viewModel);

  /**
   * The constructor takes the views in the order title, subtitle, unit, hint, value, which differs
   * from the field declaration order, so callers must pass them in this order.
   */
  public VehicleDataBinding(Object boject, View view, int id, TextView titleView, TextView subtitleView, TextView unitView, TextView hintView, TextView valueView) {
    // Forwards the binding component, root view and int argument unchanged to ViewDataBinding.
    super(boject, view, id);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.unitView = unitView;
    this.hintView = hintView;
    this.valueView = valueView;
  }
}
