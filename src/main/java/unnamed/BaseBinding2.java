/*
 * Holds the views of the navigation dashboard layout for data binding. The constructor receives
 * every view already found in the layout and stores each in a final field, after passing the
 * binding component, root view and local field count to ViewDataBinding. The two model fields,
 * viewModel and themeViewModel, are not set by the constructor, so they stay null until assigned.
 * Nothing here reads or changes the views after construction.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.dashboard.viewmodel.DashboardViewModel;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The views of the layout that NavigationDashboardBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class BaseBinding2 extends ViewDataBinding {
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatButton title;
    public final AppCompatButton backgroundView;
    public final Guideline guideDashboardCollapsed;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final Guideline guideline6;
    /**
     * Views named by number are kept as plain View references, without a more specific type.
     */
    public final View view8;
    public final View view9;
    public final AppCompatImageView routeModeIcon;
    public final ConstraintLayout routeStatusView;
    public final ConstraintLayout dashboardContainer;
    public final MaterialProgressBar progressBar;
    public final View view14;
    public final AppCompatTextView remainingText;
    /**
     * Typed only as View, as is destinationText, so setting their text needs a cast to the
     * concrete widget class.
     */
    public final View remainingUnitText;
    public final View view17;
    public final View view18;
    public final AppCompatTextView speedText;
    public final View destinationText;
    public final AppCompatTextView labelText;
    public DashboardViewModel viewModel;
    public ThemeViewModel themeViewModel;

    /**
     * The views arrive in the same order as the fields; several share a type (four
     * AppCompatButton, four Guideline, several plain View), so a swapped argument still compiles
     * and would bind the wrong view.
     */
    public BaseBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatButton secondButton, AppCompatButton thirdButton, AppCompatButton title, AppCompatButton backgroundView, Guideline guideDashboardCollapsed, Guideline guideline4, Guideline guideline5, Guideline guideline6, View view8, View view9, AppCompatImageView routeModeIcon, ConstraintLayout routeStatusView, ConstraintLayout dashboardContainer, MaterialProgressBar progressBar, View view14, AppCompatTextView remainingText, View remainingUnitText, View view17, View view18, AppCompatTextView speedText, View destinationText, AppCompatTextView labelText) {
        // localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.title = title;
        this.backgroundView = backgroundView;
        this.guideDashboardCollapsed = guideDashboardCollapsed;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.view8 = view8;
        this.view9 = view9;
        this.routeModeIcon = routeModeIcon;
        this.routeStatusView = routeStatusView;
        this.dashboardContainer = dashboardContainer;
        this.progressBar = progressBar;
        this.view14 = view14;
        this.remainingText = remainingText;
        this.remainingUnitText = remainingUnitText;
        this.view17 = view17;
        this.view18 = view18;
        this.speedText = speedText;
        this.destinationText = destinationText;
        this.labelText = labelText;
    }
}
