/*
 * A one-argument function reference bound to an OverlayButtonsViewModel. The view model's
 * five-source combined subscription invokes it with each Combined snapshot, and it passes the
 * snapshot to updateState through callUpdateState.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DataUpdater extends FunctionReference implements Transformer4 {
    public DataUpdater(Object receiver) {
        super(1, receiver, OverlayButtonsViewModel.class, "updateData",
                "updateData(Lpl/galnovex/common/map/ui/mvvm/overlaybuttons/viewmodel/OverlayButtonsViewModel$Combined;)V",
                0);
    }

    public final void invokeUpdateData(OverlayButtonsViewModel.Combined state) {
        // A null snapshot throws here, before the receiver cast and the update run.
        Intrinsics.checkParameterIsNotNull(state, "p0");
        OverlayButtonsViewModel.callUpdateState((OverlayButtonsViewModel) this.receiver, state);
    }

    @Override
    public Object invoke(Object obj) {
        invokeUpdateData((OverlayButtonsViewModel.Combined) obj);
        return Unit.INSTANCE;
    }
}
