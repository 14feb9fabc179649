/*
 * Abstract target that takes size bytes from src starting at offset; a write may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink {
	public abstract void write(byte[] src, int offset, int size) throws IOException;
}
