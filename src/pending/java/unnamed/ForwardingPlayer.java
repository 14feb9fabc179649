/*
 * Wraps another ConfigRequest and forwards each of its four methods to it unchanged; subclasses
 * can override single methods.
 */
package unnamed;

public class ForwardingPlayer implements ConfigRequest {

    /**
     * Not null-checked, so a null delegate fails on the first forwarded call.
     */
    public final ConfigRequest delegate;

    public ForwardingPlayer(ConfigRequest delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isFinished() {
        return delegate.isFinished();
    }

    @Override
    public ConfigRequest.SeekResult seekTo(long position) {
        return delegate.seekTo(position);
    }

    @Override
    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public long getPosition() {
        return delegate.getPosition();
    }
}
