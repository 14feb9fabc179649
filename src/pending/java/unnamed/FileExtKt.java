/*
 * Resolves a file to its canonical absolute path and converts that path with
 * FileSystemHelper.toPath.
 */
package unnamed;

import java.io.File;

public final class FileExtKt {

    public static final FilePath getCanonicalFileResource(File file) {
        // Any throwable, including a checked exception from getCanonicalFile, is rethrown
        // unchanged instead of being wrapped.
        try {
            Intrinsics.checkNotNullParameter(file, "file");
            String absolutePath = file.getCanonicalFile().getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.canonicalFile.absolutePath");
            return FileSystemHelper.toPath(absolutePath);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
