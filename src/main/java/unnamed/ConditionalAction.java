/*
 * Runs onConditionMet only when a supplied boolean condition holds. evaluate invokes the condition
 * and caches its result. run reuses that cached result if one exists, and otherwise evaluates
 * first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConditionalAction implements Runnable {

    public final Function0<Boolean> condition;
    public Boolean cachedResult;

    public ConditionalAction(Function0<Boolean> executeCondition) {
        Intrinsics.checkNotNullParameter(executeCondition, "executeCondition");
        this.condition = executeCondition;
    }

    public abstract void onConditionMet();

    public final boolean evaluate() {
        this.cachedResult = this.condition.invoke();
        Intrinsics.checkNotNull(this.cachedResult);
        return this.cachedResult;
    }

    public final Boolean getCachedResult() {
        return this.cachedResult;
    }

    @Override
    public void run() {
        // A result cached by an earlier evaluate call is reused here, so the condition is not
        // invoked a second time; call evaluate again to refresh it.
        if (this.cachedResult == null) {
            this.evaluate();
        }

        Intrinsics.checkNotNull(this.cachedResult);
        if (this.cachedResult) {
            this.onConditionMet();
        }

    }
}
