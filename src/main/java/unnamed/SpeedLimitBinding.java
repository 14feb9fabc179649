package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.galnovex.common.map.ui.mvvm.main.viewmodel.MainViewModel;
import pl.galnovex.common.map.ui.mvvm.speedlimit.view.SpeedLimitView;

/**
 * Data binding for the speed limit view layout.
 */
public abstract class SpeedLimitBinding extends ViewDataBinding {

    /** View model */
    public SpeedUpdatePresenter viewModel;

    /** Main view model */
    public MainViewModel mainViewModel;

    /** Theme view model */
    public ThemeViewModel theme;

    /** Limit image */
    public final AppCompatImageView limitImage;

    /** Speed limit card */
    public final CardView speedLimitCard;

    /** Border image */
    public final ImageView borderImage;

    /** Background image */
    public final ImageView backgroundImage;

    /** Speed limit layout */
    public final ConstraintLayout speedLimitLayout;

    /** Inset layout */
    public final ConstraintLayout insetLayout;

    /** Speed limit view */
    public final SpeedLimitView speedLimitView;

    /**
     * Constructor for speed limit binding.
     * @param root             parent object data binding
     * @param localFieldCount  local field index
     * @param limitImage       Limit image
     * @param speedLimitCard   Speed limit card
     * @param borderImage      Border image
     * @param backgroundImage  Background image
     * @param speedLimitLayout Speed limit layout
     * @param insetLayout      Inset layout
     * @param speedLimitView   Speed limit view
     */
    public SpeedLimitBinding(final Object root, final View view, final int localFieldCount, final AppCompatImageView limitImage, final CardView speedLimitCard, final ImageView borderImage, final ImageView backgroundImage, final ConstraintLayout speedLimitLayout, final ConstraintLayout insetLayout, final SpeedLimitView speedLimitView) {
        // The base binding gets the root, the inflated view and the local field count before any
        // child view is stored.
        super(root, view, localFieldCount);
        // The child views are final and set only here. The view model, main view model and theme
        // stay mutable public fields that can be assigned at any time.
        this.limitImage = limitImage;
        this.speedLimitCard = speedLimitCard;
        this.borderImage = borderImage;
        this.backgroundImage = backgroundImage;
        this.speedLimitLayout = speedLimitLayout;
        this.insetLayout = insetLayout;
        this.speedLimitView = speedLimitView;
    }
}
