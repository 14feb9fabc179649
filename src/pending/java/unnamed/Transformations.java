/*
 * Derives a LiveData whose value is another LiveData's value passed through a mapping function.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public final class Transformations {
    public static final Transformations INSTANCE = new Transformations();

    public static final <I, O> LiveData<O> map(LiveData<I> source, Transformation<I, O> mapFunction) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(mapFunction, "mapFunction");
        // The mapped value is computed once, straight away, from the source's current value, which
        // may be null, and only then is the source attached.
        MappedValue result = new MappedValue<>(mapFunction.apply(source.getValue()), mapFunction);
        result.addSource(source);
        return result;
    }
}
