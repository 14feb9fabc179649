package unnamed;

public abstract class ValueConverter {

    /**
     * Delegates entirely to ConvertedValue.from and adds no handling of its own.
     */
    public static ConvertedValue convert(TimeSource timeSource) {
        return ConvertedValue.from(timeSource);
    }
}
