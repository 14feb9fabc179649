/*
 * Takes a warning-task result and reports it to a step listener. A parent-navigation result
 * finishes the step. Any other result forwards its warnings and selected index. The confirmation
 * callback runs in both cases.
 */
package unnamed;

import pl.galnovex.common.poi.repository.CategoriesWarningsActions;
import pl.galnovex.common.util.PrefKeys;

public class RouteStepHandler implements ObjectConsumer {
    /**
     * Tag built from this instance by PrefKeys.objectTag.
     */
    public String label = PrefKeys.objectTag(this);
    public final CategoriesWarningsActions context;
    public final CategoryWarningListener step;

    public RouteStepHandler(CategoriesWarningsActions context, CategoryWarningListener step) {
        this.context = context;
        this.step = step;
    }

    @Override
    public void accept(Object result) {
        // result must be a CategoryWarningsTask3.Result2, otherwise the cast throws.
        CategoryWarningsTask3.Result2 warningResult = (CategoryWarningsTask3.Result2) result;
        // Parent navigation ends the step without forwarding the warnings.
        if (warningResult.goToParent) {
            step.finish();
        } else {
            step.onWarningResult(context, warningResult.warnings, null ,  warningResult.selectedIndex);
        }
        step.onWarningConfirmed(context);
    }
}
