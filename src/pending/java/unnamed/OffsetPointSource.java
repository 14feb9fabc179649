/*
 * Wraps a ConfigurableSession, forwarding reset and stream creation unchanged, while configure
 * hands the delegate a data source whose ranges have their positions shifted by a fixed offset.
 */
package unnamed;

public final class OffsetPointSource implements ConfigurableSession {
    public final long offset;
    public final ConfigurableSession delegate;

    public OffsetPointSource(long offset, ConfigurableSession delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public Decoder3 createStream(int sampleRate, int numberOfChannels) {
        return delegate.createStream(sampleRate, numberOfChannels);
    }

    @Override
    public void configure(final ConfigRequest dataSource) {
        delegate.configure(new ForwardingPlayer(dataSource) {
            @Override
            public ConfigRequest.Range getRange(long timeUs) {
                // Only positions move and times stay as given: with offset 100, a range with
                // positions 0 and 500 becomes 100 and 600 at the same timestamps.
                ConfigRequest.Range range = dataSource.getRange(timeUs);
                return new ConfigRequest.Range(new PlaybackPosition(range.start.timeUs, range.start.position + offset),
                        new PlaybackPosition(range.end.timeUs, range.end.position + offset));
            }
        });
    }
}
