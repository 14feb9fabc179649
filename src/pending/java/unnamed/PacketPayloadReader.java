/*
 * Declares the callbacks a packet reader implements: packet start, consume on a ParsableByteArray
 * (which may throw ParserException), packet finish, seek and track creation.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;

public interface PacketPayloadReader {

  void packetStarted(long playlistTimeUs, int flags);

  void consume(ParsableByteArray data) throws ParserException;

  void packetFinished();

  void seek(boolean shouldQueueManager);

  void createTracks(ConfigurableSession chunkReader, TextDecoder.IdGenerator idGenerator);
}
