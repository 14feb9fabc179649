/*
 * Callback that takes an item, a File and Options2, and returns a boolean result.
 */
package unnamed;

import java.io.File;

public interface FileConsumer<T> {
    boolean accept(T item, File file, Options2 options);
}
