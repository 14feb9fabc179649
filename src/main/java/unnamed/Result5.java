/*
 * Holds either a success value or a Failure wrapping a Throwable in one value field, told apart
 * only by whether that field is a Failure instance. The static helpers take the raw stored object
 * rather than a Result5, so callers can test, compare and print an unwrapped value: isSuccess and
 * isFailure check its type, exceptionOrNull pulls out the throwable, and toStringImpl formats it.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
public final class Result5<T> implements Serializable {
    public static final Companion Companion = new Companion(null);

    /**
     * Holds the Success value or the Failure exception.
     */
    public final Object value;

    /**
     * Failure outcome holding the exception that caused it.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure)other).exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }

    /**
     * No check is made here: passing a Failure makes a failed result, and any other object, null
     * included, makes a successful one.
     */
    public Result5(Object value) {
        this.value = value;
    }

    public static final Result5 success(Object value) { return new Result5(value); }

    public static <T> Object box(Object value) {
        return value;
    }

    /**
     * Companion object.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    /**
     * A null value, meaning a success with nothing in it, hashes to 0; this matches equalsImpl,
     * which treats two null values as equal.
     */
    public static int hashCodeOrZero(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    public int hashCode() { return hashCodeOrZero(this.value); }

    public String toString() {
        return toStringImpl(this.value);
    }

    public static final boolean isSuccess(Object value) {
        return !(value instanceof Result5.Failure);
    }

    public static final boolean isFailure(Object value) {
        return value instanceof Failure;
    }

    public static final Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure)value).exception : null;
    }

    public static final boolean valuesEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Only the stored objects are compared, so two results holding equal Failures are equal, and a
     * Result5 never equals a bare value.
     */
    public static boolean equalsImpl(Object value, Object other) {
        return other instanceof Result5 && Intrinsics.areEqual(value, ((Result5)other).getValue());
    }

    public final Object getValue() {
        return value;
    }

    public static String toStringImpl(Object value) {
        // A Failure prints through its own toString, for example Failure(java.io.IOException);
        // anything else, null included, prints as Success(null) or Success(value).
        return value instanceof Failure ? value.toString() : "Success(" + value + ')';
    }
}
