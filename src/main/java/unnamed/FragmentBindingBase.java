package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentBindingBase extends ViewDataBinding {
    public final View backgroundView;
    public final View overlayView;
    public final ImageView thumbnail;
    public final View shadowView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView iconView;
    public final View contentView;
    public final Button actionButton;
    public final View toolbarView;
    public final Guideline guideline;
    public final ImageView logoImage;
    public final AppCompatImageView arrowImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final View footerView;

    /**
     * Not set by the constructor, so this stays null until it is assigned.
     */
    public CarSearchViewModel viewModel;

    /**
     * Not set by the constructor, so this stays null until it is assigned.
     */
    public ThemeViewModel viewState;

    /**
     * Views arrive in a fixed positional order. appCompatImageView is stored as arrowImage and
     * view2 as footerView.
     */
    public FragmentBindingBase(Object obj, View view, int i,
            View backgroundView, View overlayView, ImageView thumbnail, View shadowView,
            MaterialButton primaryButton, MaterialButton secondaryButton, ImageView iconView,
            View contentView, Button actionButton, View toolbarView, Guideline guideline,
            ImageView logoImage, AppCompatImageView appCompatImageView,
            ConstraintLayout rootLayout, TextView titleText, View view2) {
        // obj, view and i are passed to ViewDataBinding unchanged.
        super(obj, view, i);
        this.backgroundView = backgroundView;
        this.overlayView = overlayView;
        this.thumbnail = thumbnail;
        this.shadowView = shadowView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.contentView = contentView;
        this.actionButton = actionButton;
        this.toolbarView = toolbarView;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.arrowImage = appCompatImageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.footerView = view2;
    }
}
