/*
 * Data-binding base class holding typed references to the views of one dialog layout and the model
 * it displays. A subclass passes the views to the constructor, which forwards the binding
 * component, root and view count to ViewDataBinding and stores each view in a final field. The
 * model arrives later through setViewModel, which subclasses implement; nothing here reads it.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Abstract because setViewModel has no body here; a concrete binding must implement it to push
 * model values into the views.
 */
public abstract class LicenseDialogBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final View headerView;
    /**
     * Sixteen Guideline fields are declared across four lines; they position other views in the
     * constraint layout and carry no text.
     */
    public final Guideline topGuideline, bottomGuideline, startGuideline, endGuideline;
    public final Guideline centerGuideline, leftGuideline, rightGuideline;
    public final Guideline upperGuideline, lowerGuideline, middleGuideline;
    public final Guideline innerGuideline, outerGuideline, startInnerGuideline, endInnerGuideline, topInnerGuideline, bottomInnerGuideline;
    public final ImageView statusIcon, actionIcon, closeIcon, arrowIcon;
    /**
     * Typed as MaterialProgressBar rather than a platform ProgressBar, so callers get that class's
     * API directly.
     */
    public final MaterialProgressBar loadingProgress;
    public final TextView titleText, subtitleText, messageText, timeText;
    public final MaterialButton acceptButton;
    public final TextView footerText;
    public final MaterialButton retryButton;
    /**
     * nameText alone is an AppCompatTextView; the other text views are typed as plain TextView.
     */
    public final AppCompatTextView nameText;
    public final TextView licenseNumberText, expiryText, priceText, statusText;
    public final MaterialButton buyButton;
    public final TextView hintText, errorText;
    public final View dividerView, contentView;

    /**
     * Not set by the constructor, so it stays null until something assigns it; readers must allow
     * for null.
     */
    public MapAboutViewModel viewModel;

    /**
     * Parameters follow the field order one to one; since many share a type, swapping titleText
     * and subtitleText still compiles and silently stores them in the wrong fields.
     */
    public LicenseDialogBinding(
            Object component,
            View root,
            int viewCount,

            ImageView backgroundImage,
            View headerView,

            Guideline topGuideline,
            Guideline bottomGuideline,
            Guideline startGuideline,
            Guideline endGuideline,
            Guideline centerGuideline,
            Guideline leftGuideline,
            Guideline rightGuideline,
            Guideline upperGuideline,
            Guideline lowerGuideline,
            Guideline middleGuideline,
            Guideline innerGuideline,
            Guideline outerGuideline,
            Guideline startInnerGuideline,
            Guideline endInnerGuideline,
            Guideline topInnerGuideline,
            Guideline bottomInnerGuideline,

            ImageView statusIcon,
            ImageView actionIcon,
            ImageView closeIcon,
            ImageView arrowIcon,

            MaterialProgressBar loadingProgress,

            TextView titleText,
            TextView subtitleText,
            TextView messageText,
            TextView timeText,

            MaterialButton acceptButton,
            TextView footerText,
            MaterialButton retryButton,

            AppCompatTextView nameText,
            TextView licenseNumberText,
            TextView expiryText,
            TextView priceText,
            TextView statusText,
            MaterialButton buyButton,

            TextView hintText,
            TextView errorText,

            View dividerView,
            View contentView
    ) {
        // Component, root and viewCount go unchanged to ViewDataBinding.
        super(component, root, viewCount);

        // Each field takes its argument as given with no null check, so a null view stays null in
        // the field.
        this.backgroundImage = backgroundImage;
        this.headerView = headerView;

        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.centerGuideline = centerGuideline;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.upperGuideline = upperGuideline;
        this.lowerGuideline = lowerGuideline;
        this.middleGuideline = middleGuideline;
        this.innerGuideline = innerGuideline;
        this.outerGuideline = outerGuideline;
        this.startInnerGuideline = startInnerGuideline;
        this.endInnerGuideline = endInnerGuideline;
        this.topInnerGuideline = topInnerGuideline;
        this.bottomInnerGuideline = bottomInnerGuideline;

        this.statusIcon = statusIcon;
        this.actionIcon = actionIcon;
        this.closeIcon = closeIcon;
        this.arrowIcon = arrowIcon;

        this.loadingProgress = loadingProgress;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.timeText = timeText;

        this.acceptButton = acceptButton;
        this.footerText = footerText;
        this.retryButton = retryButton;

        this.nameText = nameText;
        this.licenseNumberText = licenseNumberText;
        this.expiryText = expiryText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.buyButton = buyButton;

        this.hintText = hintText;
        this.errorText = errorText;

        this.dividerView = dividerView;
        this.contentView = contentView;
    }

    /**
     * This class never assigns the viewModel field itself; whether an implementation stores vm
     * there is up to the subclass.
     */
    public abstract void setViewModel(MapAboutViewModel vm);
}
