/*
 * Passes each metadata and time callback unchanged to the wrapped Decoder3, so a subclass can
 * override one and keep forwarding the other.
 */
package unnamed;

public class ForwardingListener implements Decoder3 {

    public final Decoder3 delegate;

    public ForwardingListener(Decoder3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onMetadata(androidx.media3.common.gGv metadata) {
        this.delegate.onMetadata(metadata);
    }

    @Override
    public void onTimeUpdate(long j) {
        this.delegate.onTimeUpdate(j);
    }
}
