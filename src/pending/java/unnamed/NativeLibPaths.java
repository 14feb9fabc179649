/*
 * Computes once, at class load, the resolved native library directory ending in a separator and
 * the path of libVdr.so inside it.
 */
package unnamed;

import java.io.File;

public final class NativeLibPaths {
    public static final String libDirectory;
    public static final String libVdrPath;

    static {
        libDirectory = PathResolver.resolve(ExecutorFactory.create()) + File.separator;
        libVdrPath = PathResolver.resolve(ExecutorFactory.create()) + File.separator + "libVdr.so";
    }
}
