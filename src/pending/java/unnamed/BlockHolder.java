/*
 * Holds a three-argument function, checked non-null at construction and exposed through a public
 * field and getter. The constructor narrows the wildcard parameter types to exact ones with an
 * unchecked cast.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BlockHolder<T, R> {
    public final TriFunction<AbstractTransformer<T, R>, T, fyc<? super R>, Object> block;

    public final TriFunction<AbstractTransformer<T, R>, T, fyc<? super R>, Object> getBlock() {
        return this.block;
    }

    public BlockHolder(TriFunction<? super AbstractTransformer<T, R>, ? super T, ? super fyc<? super R>, ?> block) {
        super();
        Intrinsics.checkNotNullParameter(block, "block");
        this.block = (TriFunction<AbstractTransformer<T, R>, T, fyc<? super R>, Object>) block;
    }
}
