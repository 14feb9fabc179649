/*
 * Keeps the bound layout's views as final references fixed once by the constructor, plus two
 * mutable variables, a ClickAction presenter and a ThemeViewModel. A concrete subclass implements
 * the abstract setters that change those variables.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the layout that DetourOptionsBinding binds (route_point_summary_action_buttons, the
 * action buttons RouteSummaryBinding includes), set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class SheetBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final View headerView;
    public final View footerView;
    public final View contentView;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    /**
     * Unlike the views, this field and viewModel are not final and can change after construction,
     * through the setters or by direct assignment.
     */
    public ClickAction presenter;
    public ThemeViewModel viewModel;

    public SheetBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, View headerView, View footerView, View contentView, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
        // ViewDataBinding takes the root view and localFieldCount unchanged and sizes its tracking
        // of observed fields by the count.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.headerView = headerView;
        this.footerView = footerView;
        this.contentView = contentView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    public abstract void setPresenter(ClickAction presenter);

    public abstract void setViewModel(ThemeViewModel viewModel);
}
