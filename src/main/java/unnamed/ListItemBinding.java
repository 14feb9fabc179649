/*
 * Holds final references to every view and nested binding of one data-binding layout, together
 * with three mutable data fields. The constructor first hands the root view and local field count
 * to ViewDataBinding, then copies each positional argument into its same-named field, so the view
 * fields are fixed once the object is built. The data fields pointData, instructionData and
 * routeData are never assigned here. Subclasses implement the three abstract bind methods, which
 * take the same types as those fields.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class ListItemBinding extends ViewDataBinding {

    /**
     * View fields are declared in the same order as the constructor parameters, so each argument
     * lines up with its field by position. Keep both orders aligned when adding or removing a
     * view.
     */
    public final AppCompatImageView iconImage;
    public final ConstraintLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout secondaryLayout;
    public final TextView detailText;
    public final TextView valueText;
    public final ConstraintLayout actionLayout;
    public final TextView labelText;
    public final ConstraintLayout footerLayout;
    public final View divider;
    /**
     * Unlike the plain views around it, progressView is itself a nested ArLayoutBinding, so its
     * views are reached through that binding rather than directly.
     */
    public final ArLayoutBinding progressView;
    public final ImageButton closeButton;
    public final TextView timeText;
    public final TextView distanceText;
    public final TextView speedText;
    public final TextView noteText;
    public final View separatorTop;
    public final View separatorBottom;
    public final ConstraintLayout buttonRow;
    public final MaterialButton primaryButton;
    public final AppCompatImageView arrowIcon;
    public final TextView addressText;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout extraLayout;
    public final TextView codeText;
    public final TextView nameText;
    public final ConstraintLayout statusLayout;
    /**
     * The sixteen optionSlot fields are nested CardItemBinding instances numbered 1 to 16.
     * hintText sits between slots 12 and 13, and moreText between 14 and 15, both here and in the
     * constructor.
     */
    public final CardItemBinding optionSlot1;
    public final CardItemBinding optionSlot2;
    public final CardItemBinding optionSlot3;
    public final CardItemBinding optionSlot4;
    public final CardItemBinding optionSlot5;
    public final CardItemBinding optionSlot6;
    public final CardItemBinding optionSlot7;
    public final CardItemBinding optionSlot8;
    public final CardItemBinding optionSlot9;
    public final CardItemBinding optionSlot10;
    public final CardItemBinding optionSlot11;
    public final CardItemBinding optionSlot12;
    public final TextView hintText;
    public final CardItemBinding optionSlot13;
    public final CardItemBinding optionSlot14;
    public final TextView moreText;
    public final CardItemBinding optionSlot15;
    public final CardItemBinding optionSlot16;
    public final MaterialButton secondaryButton;
    public final View dividerBottom;
    public final View dividerMiddle;
    public final TextView captionText;
    public final ConstraintLayout sectionLayout;
    /**
     * Non-final and not set by the constructor, so it stays null until something assigns it.
     * bindPoint takes the same VoidAction type.
     */
    public VoidAction pointData;
    public final TextView infoText;
    public final TextView tipText;
    /**
     * Like pointData, this class leaves it null. Its type matches the argument of bindDetails.
     */
    public ThemeViewModel instructionData;
    public final ConstraintLayout footerRow;
    /**
     * Third mutable data field. It is typed as the argument of bindRoute and is likewise unset
     * here.
     */
    public StoreViewModel routeData;

    /**
     * Abstract, so each concrete subclass decides how a VoidAction is applied to this layout.
     * Nothing in this class calls it.
     */
    public abstract void bindPoint(VoidAction voidAction);

    /**
     * Abstract counterpart for ThemeViewModel. How the value is used is left to the subclass.
     */
    public abstract void bindDetails(ThemeViewModel themeViewModel);

    public abstract void bindRoute(StoreViewModel storeViewModel);

    /**
     * Every argument is stored by position. Many share a type, such as TextView, ConstraintLayout
     * and the sixteen CardItemBinding slots. A swapped argument therefore still compiles but wires
     * the wrong view. localFieldCount goes to ViewDataBinding unchanged.
     */
    public ListItemBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, ConstraintLayout containerLayout, TextView titleText, TextView subtitleText, ConstraintLayout secondaryLayout, TextView detailText, TextView valueText, ConstraintLayout actionLayout, TextView labelText, ConstraintLayout footerLayout, View divider, ArLayoutBinding progressView, ImageButton closeButton, TextView timeText, TextView distanceText, TextView speedText, TextView noteText, View separatorTop, View separatorBottom, ConstraintLayout buttonRow, MaterialButton primaryButton, AppCompatImageView arrowIcon, TextView addressText, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout extraLayout, TextView codeText, TextView nameText, ConstraintLayout statusLayout, CardItemBinding optionSlot1, CardItemBinding optionSlot2, CardItemBinding optionSlot3, CardItemBinding optionSlot4, CardItemBinding optionSlot5, CardItemBinding optionSlot6, CardItemBinding optionSlot7, CardItemBinding optionSlot8, CardItemBinding optionSlot9, CardItemBinding optionSlot10, CardItemBinding optionSlot11, CardItemBinding optionSlot12, TextView hintText, CardItemBinding optionSlot13, CardItemBinding optionSlot14, TextView moreText, CardItemBinding optionSlot15, CardItemBinding optionSlot16, MaterialButton secondaryButton, View dividerBottom, View dividerMiddle, TextView captionText, ConstraintLayout sectionLayout, TextView infoText, TextView tipText, ConstraintLayout footerRow) {
        // Java requires the superclass constructor to run first, so ViewDataBinding receives the
        // root before any field below is stored.
        super(dataBindingComponent, root, localFieldCount);
        // Each assignment copies one argument unchanged. No argument is checked for null, so a
        // missing view becomes a null field.
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryLayout = secondaryLayout;
        this.detailText = detailText;
        this.valueText = valueText;
        this.actionLayout = actionLayout;
        this.labelText = labelText;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.progressView = progressView;
        this.closeButton = closeButton;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.speedText = speedText;
        this.noteText = noteText;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.buttonRow = buttonRow;
        this.primaryButton = primaryButton;
        this.arrowIcon = arrowIcon;
        this.addressText = addressText;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.extraLayout = extraLayout;
        this.codeText = codeText;
        this.nameText = nameText;
        this.statusLayout = statusLayout;
        // Slot arguments are copied in numeric order, interleaved with hintText and moreText
        // exactly as the parameter list places them.
        this.optionSlot1 = optionSlot1;
        this.optionSlot2 = optionSlot2;
        this.optionSlot3 = optionSlot3;
        this.optionSlot4 = optionSlot4;
        this.optionSlot5 = optionSlot5;
        this.optionSlot6 = optionSlot6;
        this.optionSlot7 = optionSlot7;
        this.optionSlot8 = optionSlot8;
        this.optionSlot9 = optionSlot9;
        this.optionSlot10 = optionSlot10;
        this.optionSlot11 = optionSlot11;
        this.optionSlot12 = optionSlot12;
        this.hintText = hintText;
        this.optionSlot13 = optionSlot13;
        this.optionSlot14 = optionSlot14;
        this.moreText = moreText;
        this.optionSlot15 = optionSlot15;
        this.optionSlot16 = optionSlot16;
        this.secondaryButton = secondaryButton;
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.captionText = captionText;
        this.sectionLayout = sectionLayout;
        this.infoText = infoText;
        this.tipText = tipText;
        // After the last assignment every final field holds its argument, while the three data
        // fields remain at their default null.
        this.footerRow = footerRow;
    }
}
