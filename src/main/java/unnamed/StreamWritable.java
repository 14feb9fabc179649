/*
 * Content that reports its content type and writes itself to an output stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWritable extends ContentInfo {
    String getContentType();
    void writeTo(OutputStream out) throws IOException;
}
