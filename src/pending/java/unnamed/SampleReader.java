/*
 * Contract for feeding media samples into a DecoderInputBuffer: raising a pending error, skipping
 * to a position, checking readiness and reading with flags.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

import java.io.IOException;

public interface SampleReader
{
	void maybeThrowError() throws IOException;

	int skipData(long positionUs);

	boolean isReady();

	int readData(SampleFormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

}
