/*
 * Keeps a running total of bytes that subclasses report as read.
 */
package unnamed;

import java.io.InputStream;

public abstract class CountingInputStream2 extends InputStream {

	public long bytesRead;

	public void advance(final int delta) {
		addBytesRead(delta);
	}

	public void addBytesRead(long bytesRead) {
		// A -1 delta is skipped, so end-of-stream results do not reduce the total.
		if (bytesRead != -1) {
			this.bytesRead += bytesRead;
		}
	}


}
