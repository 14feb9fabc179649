/*
 * Turns each NavigationInfo update into a RuleOutcome for the use-case framework: execute passes
 * the info to the ViaPointStateTracker, converts the returned ViaPointState through
 * RuleOutcome.COMPANION.fromRuleResult, and delivers it to the callback as a success. The work
 * runs synchronously inside execute, which returns Unit without suspending. The dispatcher is only
 * passed on to the UseCase base.
 */
package unnamed;

import pl.galnovex.common.jni.NavigationInfo;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationInfoFlow extends UseCase<RuleOutcome, NavigationInfo> {

    public final ViaPointStateTracker visibilityRule;

    public NavigationInfoFlow(ViaPointStateTracker removeViaDialogVisibilityRule, CoroutineDispatcher dispatcher) {
        super(dispatcher);
        Intrinsics.checkNotNullParameter(removeViaDialogVisibilityRule, "removeViaDialogVisibilityRule");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.visibilityRule = removeViaDialogVisibilityRule;
    }

    @Override
    public Object execute(NavigationInfo parameters, Function1<? super Result<? extends RuleOutcome>, Unit> callback, Continuation<? super Unit> continuation) {
        ViaPointState viaPointState = this.visibilityRule.onNavigationInfo(parameters);
        KotlinResults.deliverSuccess(callback, RuleOutcome.COMPANION.fromRuleResult(viaPointState));
        return Unit.INSTANCE;
    }
}
