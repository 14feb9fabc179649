/*
 * Bound function reference passed to RouteEndpointsTask. It unboxes the two flags and forwards
 * them to CarSearchViewModel.handleStartEnd.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StartEndFunction extends FunctionReferenceImpl implements Function2 {
    public StartEndFunction(Object obj) {
        super(2, obj, CarSearchViewModel.class, "onGotHasStartEnd", "onGotHasStartEnd(ZZ)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A null argument would throw while unboxing here.
        invoke(((Boolean) p1).booleanValue(), ((Boolean) p2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean p1, boolean p2) {
        CarSearchViewModel.handleStartEnd((CarSearchViewModel) this.receiver, p1, p2);
    }
}
