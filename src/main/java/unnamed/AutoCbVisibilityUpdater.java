/*
 * A one-argument function reference bound to an OverlayButtonsViewModel. The view model's
 * pip-input subscription uses it so that each emitted SetupAutoCbVisibility reaches
 * updateAutoCbVisibility on that receiver.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AutoCbVisibilityUpdater extends FunctionReference implements Transformer4 {
    public AutoCbVisibilityUpdater(Object receiver) {
        super(1, receiver, OverlayButtonsViewModel.class, "updateAutoCbVisibility",
                "updateAutoCbVisibility(Lpl/galnovex/common/map/ui/mvvm/overlaybuttons/viewmodel/OverlayButtonsViewModel$SetupAutoCbVisibility;)V",
                0);
    }

    public final void invokeUpdateAutoCb(OverlayButtonsViewModel.SetupAutoCbVisibility state) {
        Intrinsics.checkParameterIsNotNull(state, "p0");
        OverlayButtonsViewModel.callUpdateAutoCbVisibility((OverlayButtonsViewModel) this.receiver, state);
    }

    @Override
    public Object invoke(Object obj) {
        // Stream values arrive untyped, so this cast fixes the element type. The returned Unit
        // only satisfies the Transformer4 shape, and the view model's forwarder discards it.
        invokeUpdateAutoCb((OverlayButtonsViewModel.SetupAutoCbVisibility) obj);
        return Unit.INSTANCE;
    }
}
