/*
 * Singleton that returns the context's no-backup files directory, which Android leaves out of
 * automatic backup. Both the context and the returned directory are null-checked, so a null fails
 * at once.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class NoBackupDirProvider {
    public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

    public final File getNoBackupDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File noBackupFilesDir = context.getNoBackupFilesDir();
        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }
}
