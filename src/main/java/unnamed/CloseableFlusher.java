/*
 * Abstract base combining Closeable and Flushable with no added members.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public abstract class CloseableFlusher implements Closeable, Flushable {
}
