/*
 * Holds the views of one bound subscription layout as final fields and declares setters for its
 * three bound variables, which a concrete binding implements. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding, then stores each view it is
 * given. Every view field is therefore fixed for the life of the binding, while the variable
 * fields stay null until their setters run.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the layout that ActivitySubscriptionBinding binds (activity_divi), set once by the
 * constructor, and the variables it binds (set through the abstract setters).
 */
public abstract class SubscriptionBindingBase extends ViewDataBinding {
    /**
     * Views arrive by position, and many share a type. The order the concrete binding passes them
     * in must match the constructor's parameter order, or a field ends up holding the wrong view.
     */
    public final View actionIcon;
    public final ImageButton actionButton;
    public final TextView titleView;
    public final TextView tintView;
    public final ConstraintLayout shadowView;
    public final ConstraintLayout progressView;
    public final View disabledView;
    public final TextView accentTextView;
    public final TextView limitView;
    public final ConstraintLayout txtSubscriptionActionEU;
    public final ConstraintLayout txtSubscriptionActionPL;
    public final TextView popupView;
    public final TextView gradientView;
    public final TextView priceView;
    public final TextView statusView;
    public final TextView elementsView;
    public final TextView footerView;
    public final TextView dynamicView;
    /**
     * These bound variables are not final and start as null; the abstract setters below are how a
     * concrete binding changes them.
     */
    public SubscriptionViewModel2 viewModel;
    public ThemeViewModel themeViewModel;
    public VoidAction eventHandler;

    public SubscriptionBindingBase(Object bindingComponent, View root, int localFieldCount, View actionIcon, ImageButton actionButton, TextView titleView, TextView tintView, ConstraintLayout shadowView, ConstraintLayout progressView, View disabledView, TextView accentTextView, TextView limitView, ConstraintLayout txtSubscriptionActionEU, ConstraintLayout txtSubscriptionActionPL, TextView popupView, TextView gradientView, TextView priceView, TextView statusView, TextView elementsView, TextView footerView, TextView dynamicView) {
        // The superclass is set up before any field is stored. localFieldCount tells
        // ViewDataBinding how many observable local fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.actionIcon = actionIcon;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.tintView = tintView;
        this.shadowView = shadowView;
        this.progressView = progressView;
        this.disabledView = disabledView;
        this.accentTextView = accentTextView;
        this.limitView = limitView;
        this.txtSubscriptionActionEU = txtSubscriptionActionEU;
        this.txtSubscriptionActionPL = txtSubscriptionActionPL;
        this.popupView = popupView;
        this.gradientView = gradientView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.elementsView = elementsView;
        this.footerView = footerView;
        this.dynamicView = dynamicView;
    }

    public abstract void setViewModel(SubscriptionViewModel2 viewModel);

    public abstract void setThemeViewModel(ThemeViewModel themeViewModel);

    public abstract void setEventHandler(VoidAction eventHandler);
}
