/*
 * Boxes an arbitrary result object, which may be a Failure. Static helpers classify, hash, compare
 * and describe a raw result without boxing it. The instance equals, hashCode and toString pass the
 * held value to those helpers, so two boxes are equal exactly when their results are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OutputResult<T> {
    public final Object result;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public static final boolean isFailure(Object obj) {
        return obj instanceof Failure;
    }

    public static final OutputResult of(Object obj) {
        return new OutputResult<>(obj);
    }

    public static final boolean isSuccess(Object obj) {
        // Null counts as neither success nor failure. isFailure(null) is false because instanceof
        // fails on null, and the null check then rules out success.
        return !isFailure(obj) && obj != null;
    }

    public static int hashOf(Object obj) {
        // Null hashes to 0, so a box holding null still has a stable hash.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public static String describe(Object obj) {
        return "OutputResult(result=" + obj + ")";
    }

    public OutputResult(Object result) {
        this.result = result;
    }

    public static final Object resultOf(Object obj) {
        return construct(obj);
    }

    public static <T> Object construct(Object obj) {
        return obj;
    }

    public static boolean valueEquals(Object obj, Object other) {
        if (!(other instanceof OutputResult)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // argument.
        if (!Intrinsics.areEqual(obj, ((OutputResult) other).getResult())) {
            return false;
        }
        return true;
    }

    public final Object getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object obj) {
        return OutputResult.valueEquals(this.result, obj);
    }

    @Override
    public int hashCode() {
        return OutputResult.hashOf(this.result);
    }

    @Override
    public String toString() {
        return OutputResult.describe(this.result);
    }
}
