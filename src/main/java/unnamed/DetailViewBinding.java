/*
 * Data-binding base for a view with four text fields (title, subtitle, distance, time) and two
 * bound variables, an item and a theme view model. The constructor hands the binding component,
 * root view and local field count to ViewDataBinding and keeps the text views, and subclasses
 * implement both setters.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class DetailViewBinding extends ViewDataBinding {
    public ThemeViewModel viewModel;
    public DisableMobileAbonamentViewModel item;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView distanceView;
    public final TextView timeView;

    public DetailViewBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, TextView distanceView, TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.distanceView = distanceView;
        this.timeView = timeView;
    }

    public abstract void setItem(DisableMobileAbonamentViewModel item);

    public abstract void setViewModel(ThemeViewModel viewModel);

}
