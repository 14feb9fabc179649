/*
 * Pairs a media chunk with a ready flag; reset clears both.
 */
package unnamed;

public final class PendingRequest {
    public BaseMediaChunk source;
    public boolean ready;

    public void reset() {
        this.source = null;
        this.ready = false;
    }
}
