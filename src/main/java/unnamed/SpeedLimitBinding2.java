/*
 * A data-binding base class for a speed-limit layout that holds references to its two cards, two
 * icons, two texts, container, root layout and SpeedLimitView. The constructor passes the binding
 * arguments to ViewDataBinding and stores each view in its final field. The three variable fields
 * are not set here, so they stay null until assigned elsewhere.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.galnovex.common.map.ui.mvvm.speedlimit.view.SpeedLimitView;

public abstract class SpeedLimitBinding2 extends ViewDataBinding {
    public final CardView outerCard;
    public final CardView innerCard;
    public final AppCompatImageView speedLimitIcon;
    public final AppCompatImageView badgeIcon;
    public final AppCompatTextView speedValueText;
    public final AppCompatTextView unitText;
    public final LinearLayout container;
    public final ConstraintLayout rootLayout;
    public final SpeedLimitView speedLimitView;
    /**
     * These binding variables are left unset by the constructor and start as null.
     */
    public SpeedUpdatePresenter viewModel;
    public ThemeViewModel lifecycleOwner;
    public ManeuverViewModel stateHolder;

    /**
     * The parameter order differs from the field order. Callers must pass the views by position as
     * listed here: speedLimitIcon first and unitText last.
     */
    public SpeedLimitBinding2(final Object o, final View view, final int n, final AppCompatImageView speedLimitIcon, final CardView outerCard, final CardView innerCard, final LinearLayout container, final AppCompatImageView badgeIcon, final ConstraintLayout rootLayout, final SpeedLimitView speedLimitView, final AppCompatTextView speedValueText, final AppCompatTextView unitText) {
        // ViewDataBinding takes the binding component, the root view and the local field count, in
        // that order.
        super(o, view, n);
        this.speedLimitIcon = speedLimitIcon;
        this.outerCard = outerCard;
        this.innerCard = innerCard;
        this.container = container;
        this.badgeIcon = badgeIcon;
        this.rootLayout = rootLayout;
        this.speedLimitView = speedLimitView;
        this.speedValueText = speedValueText;
        this.unitText = unitText;
    }
}
