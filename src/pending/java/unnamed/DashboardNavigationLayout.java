/*
 * Positions the navigation dashboard inside a ConstraintLayout: the constructor hands the
 * container to the base class, then applies the constraints at once.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardNavigationLayout extends ConstraintLayoutBase {
   public void applyConstraints() {
      // In ConstraintSet, 3 is TOP, 4 is BOTTOM and 0 is the parent id; this drops the top
      // constraint and anchors the dashboard's bottom to the parent's top, offset by the shadow
      // margin.
      this.constraintSet.clear(R.id.navigation_dashboard, 3);
      this.constraintSet
         .connect(
            R.id.navigation_dashboard,
            4,
            0,
            3,
            this.container.getContext().getResources().getDimensionPixelOffset(R.dimen.navigation_dashboard_bottom_margin_for_shadow)
         );
   }

   public DashboardNavigationLayout(ConstraintLayout container) {
      super(container, true);
      Intrinsics.checkNotNull(container, "container");
      this.applyConstraints();
   }
}
