/*
 * Member-injection helpers. Each one assigns a single dependency directly to a public field of a
 * PointOptionsBarActivity and replaces any value already there. None of them checks for null, so a
 * null argument is stored as it is.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.view.PointOptionsBarActivity;

public final class PointOptionsBarInjector {
    public static void injectCancelPointOptionsBarUseCase(PointOptionsBarActivity activity, CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase) {
        activity.cancelPointOptionsBarUseCase = cancelPointOptionsBarUseCase;
    }

    public static void injectNavigationPointRepository(PointOptionsBarActivity activity, NavigationPointRepository navigationPointRepository) {
        activity.navigationPointRepository = navigationPointRepository;
    }

    public static void injectAllowTrackingAction(PointOptionsBarActivity activity, AllowTrackingAction allowTrackingAction) {
        activity.allowTrackingAction = allowTrackingAction;
    }
}
