/*
 * Closeable with an empty close, so any number of close calls do nothing.
 */
package unnamed;

import java.io.Closeable;

public class ResourceCloser implements Closeable {

  @Override
  public void close() {
  }
}
