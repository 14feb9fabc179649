/*
 * Computes once, at class load, the app's native library directory with a trailing separator and
 * the path of libSdm.so inside it.
 */
package unnamed;

import java.io.File;

public final class NativeLibraryPaths {
    public static final String libDirectory = AppPaths.getNativeLibraryDir(ExecutorFactory.getContext()) + File.separator;
    public static final String libSdmPath = (AppPaths.getNativeLibraryDir(ExecutorFactory.getContext()) + File.separator) + "libSdm.so";
}
