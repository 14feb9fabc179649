/*
 * Decodes Number.class blocks by wrapping each stream in a StreamWrapper sized from the block's
 * first payload byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class NumberDataType extends OptionalStreamDecoder {

	public NumberDataType() {
		super(Number.class);
	}

	@Override
	public InputStream decode(final String swfFileName,
								 final InputStream content,
								 final long swfFilePos,
								 final Block block,
								 final byte[] blockHeader,
								 final int inflatedBlockLength) throws IOException {

		return (new StreamWrapper(readLength(block))).wrap(content);
	}

	/**
	 * Reads the first payload byte as unsigned and adds 1, so 0x00 gives 1 and 0xFF gives 256; a
	 * null or empty payload also gives 1.
	 */
	public final int readLength(final Block block) {
		final byte[] payload = block.payload;
		return (payload == null || payload.length == 0)
            ? 1
            : (payload[0] & 0xff) + 1;
	}

	@Override
	public Object readMetadata(final Block block, final InputStream content) {
		// Reports the same value that decode uses, boxed as an Integer.
		return readLength(block);
	}
}
