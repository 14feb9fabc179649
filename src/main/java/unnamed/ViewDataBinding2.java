/*
 * Abstract data binding for the maneuvers card layout, with one final field per view and three
 * public view-model fields. The constructor first passes the binding component, root and local
 * field count to ViewDataBinding, then stores each view exactly as given. A field's type therefore
 * follows its constructor parameter, not its name.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the layout that NextManeuversBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class ViewDataBinding2 extends ViewDataBinding {
    /**
     * These fields are final and set only in the constructor, so each keeps the view passed at
     * creation for as long as the binding exists.
     */
    public final CardView cardPrimary;
    public final LinearLayout previousButton;
    public final AppCompatImageButton maneuverLayout;
    public final ConstraintLayout scaleLayout;
    public final CardView cardSecondary;
    public final LinearLayout nextLayout;
    public final AppCompatImageButton nextButton;
    public final AppCompatTextView secondaryDistanceText;
    public final AppCompatTextView streetNameText;
    public final AppCompatTextView primaryDistanceText;
    public final AppCompatTextView distanceUnitText;
    /**
     * These fields are not final and the constructor leaves them null; nothing in this class
     * assigns them, so code that reads them must allow for null.
     */
    public OverlayButtonsViewModel overlayViewModel;
    public ManeuverViewModel maneuverViewModel;
    public ThemeViewModel themeViewModel;

    public ViewDataBinding2(Object bindingComponent, View root, int localFieldCount, CardView cardPrimary, LinearLayout previousButton, AppCompatImageButton maneuverLayout, ConstraintLayout scaleLayout, CardView cardSecondary, LinearLayout nextLayout, AppCompatImageButton nextButton, AppCompatTextView secondaryDistanceText, AppCompatTextView streetNameText, AppCompatTextView primaryDistanceText, AppCompatTextView distanceUnitText) {
        // localFieldCount tells ViewDataBinding how many observable fields it must track.
        super(bindingComponent, root, localFieldCount);
        this.cardPrimary = cardPrimary;
        this.previousButton = previousButton;
        this.maneuverLayout = maneuverLayout;
        this.scaleLayout = scaleLayout;
        this.cardSecondary = cardSecondary;
        this.nextLayout = nextLayout;
        this.nextButton = nextButton;
        this.secondaryDistanceText = secondaryDistanceText;
        this.streetNameText = streetNameText;
        this.primaryDistanceText = primaryDistanceText;
        this.distanceUnitText = distanceUnitText;
    }
}
