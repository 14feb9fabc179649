/*
 * Pairs an optional ValueProvider with a Runnable. getValue gives null and isReady false when
 * source is null; otherwise both delegate to source.
 */
package unnamed;

public final class SourceWithCompletion {
    public final ValueProvider source;
    public final Runnable completion;

    public SourceWithCompletion(ValueProvider source, Runnable completion) {
        this.source = source;
        this.completion = completion;
    }

    public Integer getValue() {
        ValueProvider source = this.source;
        if (source != null) {
            return source.getValue();
        }
        return null;
    }

    public boolean isReady() {
        ValueProvider source = this.source;
        return source != null && source.isReady();
    }
}
