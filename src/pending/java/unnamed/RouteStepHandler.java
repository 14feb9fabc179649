package unnamed;

import pl.galnovex.common.util.PrefKeys;

public class RouteStepHandler implements ObjectConsumer {
    public String label = PrefKeys.objectTag(this);
    public final ListRequestType context;
    public final CategoryWarningListener step;

    public RouteStepHandler(ListRequestType context, CategoryWarningListener step) {
        this.context = context;
        this.step = step;
    }

    @Override
    public void accept(Object result) {
        // result must be a GoToParentRequest.Result2, otherwise the cast throws.
        GoToParentRequest.Result2 warningResult = (GoToParentRequest.Result2) result;
        if (warningResult.goToParent) {
            step.finish();
        } else {
            step.onWarningResult(context, warningResult.warnings, null ,  warningResult.selectedIndex);
        }
        // Runs after either branch, including after finish.
        step.onWarningConfirmed(context);
    }
}
