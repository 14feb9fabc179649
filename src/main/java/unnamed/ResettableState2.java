/*
 * Base for resettable states, adding a closed flag, retry count and timestamp to the bit flags;
 * subclasses supply onReset.
 */
package unnamed;

public abstract class ResettableState2 extends BitFlags {
    public boolean closed;
    public int retryCount;
    public long timestamp;

    @Override // unnamed.BitFlags
    public void clearFlags() {
        super.clearFlags();
        this.timestamp = 0L;
        this.retryCount = 0;
        this.closed = false;
    }

    public abstract void onReset();

    public interface Initializer<S extends ResettableState2> {
        void initialize(S s);
    }
}
