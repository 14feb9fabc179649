package unnamed;

/**
 * @param <R> result type of the registered blocks
 */
public interface ScopedFlow<R> {

    /**
     * Registers {@code block} for the given {@code context}.
     */
    void launch(LaunchContext context, Transformer4<? super CoroutineContinuation<? super R>, ?> block);

    /**
     * Registers {@code collector} for the values of {@code source}.
     *
     * @param <Q> value type of the source
     */
    <Q> void collect(ValueHolder7<? extends Q> source, BiCallback<? super Q, ? super CoroutineContinuation<? super R>, ?> collector);

}
