/*
 * Gives the app's no-backup files directory, which Android leaves out of automatic backup.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class NoBackupDirProvider2 {
    public static final NoBackupDirProvider2 INSTANCE = new NoBackupDirProvider2();

    public static final File getNoBackupDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File noBackupFilesDir = context.getNoBackupFilesDir();
        // The Kotlin check throws if the platform returns null, so callers always get a non-null
        // File.
        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }
}
