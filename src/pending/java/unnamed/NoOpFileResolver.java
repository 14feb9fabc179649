/*
 * FileResolver that resolves every key to null and ignores prepare requests without calling the
 * callback.
 */
package unnamed;

import java.io.File;

public class NoOpFileResolver implements FileResolver {
    @Override
    public File resolveFile(Digestible digestible) {
        return null;
    }

    @Override
    public void prepareFile(Digestible digestible, FileResolver.Callback callback) {
    }
}
