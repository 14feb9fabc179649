/*
 * Contract for converting a value of type T for a target reflective Type, plus a helper that wraps
 * a TimeSource.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueConverter<T extends Object> {
    ConvertResult convert(T t, Type type, MarkerInterface4 markerInterface4);

    public static ConvertedValue convert(TimeSource timeSource) {
        return ConvertedValue.from(timeSource);
    }
}
