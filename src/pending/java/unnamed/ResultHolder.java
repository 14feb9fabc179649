/*
 * Immutable holder for a vIo, an int code, a Usm and a brg, stored exactly as passed. The
 * constructor casts vIo<? extends T> unchecked to vIo<T>.
 */
package unnamed;

public final class ResultHolder<T> {
    public final vIo<T> data;
    public final int code;
    public final Usm config;
    public final brg listener;

    public ResultHolder(vIo<? extends T> flow, int i, Usm bufferOverflow, brg coroutineContext) {
        this.data = (vIo<T>) flow;
        this.code = i;
        this.config = bufferOverflow;
        this.listener = coroutineContext;
    }
}
