/*
 * Represents a passing validation result that carries a non-null value plus the tag, verification
 * mode and logger needed to build a failure. validate returns this same object when the condition
 * accepts the value. Otherwise it returns a FailedResult holding the same value and context with
 * the given message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Valid<T> extends Result2<T> {

    public final T value;
    public final String tag;
    public final LogLevel verificationMode;
    public final StringPairCallback logger;

    public Valid(T value, String tag, LogLevel verificationMode, StringPairCallback logger) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(verificationMode, "verificationMode");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.value = value;
        this.tag = tag;
        this.verificationMode = verificationMode;
        this.logger = logger;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public Result2<T> validate(String message, Transformer4<? super T, Boolean> condition) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(condition, "condition");
        // The condition runs once on the stored value; the message is only used when it returns
        // false.
        return condition.invoke(this.value) ? this : new FailedResult<>(this.value, this.tag, message, this.logger, this.verificationMode);
    }
}
