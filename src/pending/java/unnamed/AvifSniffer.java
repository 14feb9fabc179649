/*
 * Recognises a stream by two fixed 4-byte values that follow a skipped 4-byte field. Reading,
 * initialisation and seeking go to a ProbeExtractor set up for image/avif, and release has nothing
 * to free.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

/** Sniffer for AVIF. */
public final class AvifSniffer implements ContainerExtractor {

  public final ParsableByteArray buffer;
  public final ProbeExtractor reader;

  public AvifSniffer() {
    buffer = new ParsableByteArray(4);
    reader = new ProbeExtractor(-1, -1, "image/avif");
  }

  @Override
  public boolean probe(ExtractorInput input) throws IOException {
    input.skip(4);
    return matchBrand(input, 0x66747970) && matchBrand(input, 0x61766966);
  }

  @Override
  public int read(ExtractorInput input, LongHolder seekPosition) throws IOException {
    return reader.read(input, seekPosition);
  }

  @Override
  public void init(ConfigurableSession output) {
    reader.init(output);
  }

  @Override
  public void seek(long position, long timeUs) {
    reader.seek(position, timeUs);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  public final boolean matchBrand(ExtractorInput input, int expectedBrand) throws IOException {
    // Rewinds the shared 4-byte buffer before each comparison.
    buffer.reset(4);
    input.peekFully(buffer.getData(), 0, 4);
    // readInt reads the four bytes big-endian, so expectedBrand is compared in the order the bytes
    // appear in the stream.
    return buffer.readInt() == expectedBrand;
  }
}
