/*
 * Base for a continuation-backed lambda that reports a fixed arity. toString uses the superclass
 * text when a completion exists; otherwise it renders the lambda through ClassNames and fails if
 * that yields null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArityLambda extends SuspendingContinuation implements ArityFunction<Object> {
    public final int arity;

    public ArityLambda(int arity2, Continuation<Object> $completion) {
        super($completion);
        this.arity = arity2;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        String renderLambdaToString = ClassNames.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
