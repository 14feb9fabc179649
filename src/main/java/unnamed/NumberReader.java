/*
 * Single-method contract for reading one Number from a ByteSource, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface NumberReader {
    Number readNumber(ByteSource source) throws IOException;
}
