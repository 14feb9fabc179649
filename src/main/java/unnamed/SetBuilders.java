package unnamed;

import java.util.Collections;
import java.util.Set;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.internal.Intrinsics;

public class SetBuilders {

    public static <T> Set<T> singletonSet(T element) {
        Set set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
        return set;
    }

    public static <E> Set<E> build(Set<E> builder) {
        Intrinsics.checkNotNull(builder, "builder");
        // The builder must come from newBuilder or newBuilderWithCapacity. Any other Set fails the
        // cast with a ClassCastException.
        return ((SetBuilder) builder).build();
    }

    public static <E> Set<E> newBuilder() {
        // The returned Set is really a SetBuilder; pass it to build() to get the finished set.
        return (Set<E>) (new SetBuilder());
    }

    public static <E> Set<E> newBuilderWithCapacity(int capacity) {
        return (Set<E>) (new SetBuilder(capacity));
    }
}
