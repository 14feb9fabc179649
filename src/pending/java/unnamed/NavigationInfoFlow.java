package unnamed;

import pl.galnovex.common.jni.NavigationInfo;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationInfoFlow extends UseCase<RuleOutcome, NavigationInfo> {

    public final ViaPointStateTracker visibilityRule;

    public NavigationInfoFlow(ViaPointStateTracker removeViaDialogVisibilityRule, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(removeViaDialogVisibilityRule, "removeViaDialogVisibilityRule");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        super(dispatcher);
        this.visibilityRule = removeViaDialogVisibilityRule;
    }

    @Override
    public Object produce(NavigationInfo parameters, Transformer4<? super Result5<? extends RuleOutcome>, Unit> callback, Continuation<? super Unit> continuation) {
        ViaPointState viaPointState = this.visibilityRule.onNavigationInfo(parameters);
        Result5.Companion companion = Result5.companion;
        ((Transformer4) callback).invoke(Result5.success(Result5.box(RuleOutcome.COMPANION.evaluate(viaPointState))));
        return Unit.INSTANCE;
    }
}
