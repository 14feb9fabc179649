/*
 * A data-binding base for the autoradar confirm layout. inflate builds the binding through
 * ViewDataBinding.inflateInternal with the default binding component. It casts the result to this
 * type, so the binding made for that layout must extend this class. The constructor only stores
 * the views it is handed, and the view model is set afterwards through setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import pl.galnovex.automapa.R;
import pl.galnovex.common.view.SquareImageView;

/**
 * The views of the layout that ArOverlayBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class ArBindingBase extends ViewDataBinding {
    public final Guideline arCenteredGuideline;
    public final AppCompatButton yesButton;
    public final TextView titleText;
    public final Guideline arDistanceGuideline;
    public final SquareImageView arIcon;
    public final TextView subtitleText;
    public final MaterialProgressBar progressBar;
    public final View highlightView;
    public final AppCompatButton noButton;
    public final AppCompatImageView imgShadow;
    public final View shadowView;
    /**
     * The only field the constructor does not set and the only one not final, so it stays null
     * until something assigns it.
     */
    public ThemeViewModel viewModel;

    public ArBindingBase(Object bindingComponent, View root, int localFieldCount, Guideline arCenteredGuideline, AppCompatButton yesButton, TextView titleText, Guideline arDistanceGuideline, SquareImageView arIcon, TextView subtitleText, MaterialProgressBar progressBar, View highlightView, AppCompatButton noButton, AppCompatImageView imgShadow, View shadowView) {
        // ViewDataBinding uses localFieldCount as the number of observable fields that this
        // binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.arCenteredGuideline = arCenteredGuideline;
        this.yesButton = yesButton;
        this.titleText = titleText;
        this.arDistanceGuideline = arDistanceGuideline;
        this.arIcon = arIcon;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.highlightView = highlightView;
        this.noButton = noButton;
        this.imgShadow = imgShadow;
        this.shadowView = shadowView;
    }

    public static ArBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if the binding created for autoradar_confirm_view is
        // not an ArBindingBase; root and attachToRoot keep their LayoutInflater meaning.
        return (ArBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.autoradar_confirm_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(ThemeViewModel viewModel);
}
