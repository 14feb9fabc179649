/*
 * Repositions the navigation dashboard in a ConstraintSet as soon as it is built. Its top
 * constraint is cleared, and its bottom is tied to the top of the collapsed guideline with a
 * margin that leaves room for a shadow.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardConstraintHelper extends ConstraintSetHelper {
    public DashboardConstraintHelper(ConstraintLayout container) {
        super(container, true);
        // The null check runs only after super has already received the container.
        Intrinsics.checkNotNullParameter(container, "container");
        applyDashboardConstraints();
    }

    public void applyDashboardConstraints() {
        // 3 and 4 are ConstraintSet.TOP and ConstraintSet.BOTTOM.
        this.constraintSet.clear(R.id.navigation_dashboard, 3);
        this.constraintSet.connect(R.id.navigation_dashboard, 4, R.id.guideDashboardCollapsed, 3,
                this.container.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.navigation_dashboard_bottom_margin_for_shadow));
    }
}
