/*
 * An interface that returns an array of external directories as File objects.
 */
package unnamed;

import java.io.File;

public interface StorageDirsProvider {
    File[] getExternalDirs();
}
