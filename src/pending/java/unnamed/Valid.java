package unnamed;

public final class Valid<T> extends Result2<T> {

    public final T value;
    public final String tag;
    public final LogLevel verificationMode;
    public final StringPairCallback logger;

    public Valid(T value, String tag, LogLevel verificationMode, StringPairCallback logger) {
        Preconditions6.checkParameterNotNull(value, "value");
        Preconditions6.checkParameterNotNull(tag, "tag");
        Preconditions6.checkParameterNotNull(verificationMode, "verificationMode");
        Preconditions6.checkParameterNotNull(logger, "logger");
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
        Preconditions6.checkParameterNotNull(message, "message");
        Preconditions6.checkParameterNotNull(condition, "condition");
        // Returns this when the condition holds; otherwise a FailedResult carrying the value, tag,
        // message, logger and mode.
        return condition.invoke(this.value) ? this : new FailedResult<>(this.value, this.tag, message, this.logger, this.verificationMode);
    }
}
