package unnamed;

public final class PairFactoryKt {
    /**
     * Builds a new pair on every call and passes nulls through unchanged.
     */
    public static final <A, B> Pair3<A, B> pairOf(A a, B b) {
        return new Pair3<>(a, b);
    }
}
