package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import pl.galnovex.common.view.SquareImageView;

/**
 * The views of the layout that ArOverlayBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class ArBindingBase extends ViewDataBinding {
    public final Guideline arCenteredGuideline;
    public final AppCompatButton actionButton;
    public final TextView detailsView;
    public final Guideline arDistanceGuideline;
    public final SquareImageView arIcon;
    public final TextView hintView;
    public final MaterialProgressBar iconContainer;
    public final View shadowView;
    public final AppCompatButton subtitleView;
    public final AppCompatImageView imgShadow;
    public final View titleView;
    public ThemeViewModel viewModel;

    public ArBindingBase(Object bindingComponent, View root, int localFieldCount, Guideline arCenteredGuideline, AppCompatButton actionButton, TextView detailsView, Guideline arDistanceGuideline, SquareImageView arIcon, TextView hintView, MaterialProgressBar iconContainer, View shadowView, AppCompatButton subtitleView, AppCompatImageView imgShadow, View titleView) {
        super(bindingComponent, root, localFieldCount);
        this.arCenteredGuideline = arCenteredGuideline;
        this.actionButton = actionButton;
        this.detailsView = detailsView;
        this.arDistanceGuideline = arDistanceGuideline;
        this.arIcon = arIcon;
        this.hintView = hintView;
        this.iconContainer = iconContainer;
        this.shadowView = shadowView;
        this.subtitleView = subtitleView;
        this.imgShadow = imgShadow;
        this.titleView = titleView;
    }
}
