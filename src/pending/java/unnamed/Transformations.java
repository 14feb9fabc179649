package unnamed;

import androidx.lifecycle.zxl;

public final class Transformations {
    public static final Transformations INSTANCE = new Transformations();

    public static final <I, O> zxl<O> map(zxl<I> source, Transformation<I, O> mapFunction) {
        Preconditions6.checkNotNullParameter(source, "source");
        Preconditions6.checkNotNullParameter(mapFunction, "mapFunction");
        // mapFunction runs once at once on the source's current value, before the source is
        // attached.
        MappedValue result = new MappedValue<>(mapFunction.apply(source.getValue()), mapFunction);
        result.addSource(source);
        return result;
    }
}
