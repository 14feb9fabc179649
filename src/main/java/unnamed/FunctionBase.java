/*
 * Base for function objects of a fixed arity that also meet Kotlin's FunctionBase contract. The
 * arity is set once by the constructor, and toString returns Kotlin's rendered lambda text after a
 * not-null check.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class FunctionBase<R> implements ArityFunction<R>, kotlin.jvm.internal.FunctionBase<R>, Serializable {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String renderLambdaToString = Reflection.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
