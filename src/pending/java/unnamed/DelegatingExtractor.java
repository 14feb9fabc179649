/*
 * Picks one ContainerExtractor in the constructor from a flags bit, then forwards every extractor
 * call to it unchanged.
 */
package unnamed;

import java.io.IOException;

public final class DelegatingExtractor implements ContainerExtractor {

    public final ContainerExtractor delegate;

    public DelegatingExtractor(int flags) {
        // Only the lowest bit is read: flags 1 or 3 select the JPEG probe, while 0 or 2 select
        // FallbackExtractor.
        if ((flags & 1) != 0) {
            // 65496 is 0xFFD8, the JPEG start-of-image marker
            this.delegate = new ProbeExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new FallbackExtractor();
        }
    }

    @Override
    public boolean probe(ExtractorDataInput input) throws IOException {
        return delegate.probe(input);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void init(ConfigurableSession output) {
        delegate.init(output);
    }

    @Override
    public int read(ExtractorDataInput input, LongHolder seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void release() {
        delegate.release();
    }
}
