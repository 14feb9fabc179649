package unnamed;

import android.content.Context;

import java.io.File;

public final class NoBackupDirProvider2 {
    public static final NoBackupDirProvider2 INSTANCE = new NoBackupDirProvider2();

    public static final File getNoBackupDir(Context context) {
        Preconditions6.checkNotNullParameter(context, "context");
        File noBackupFilesDir = context.getNoBackupFilesDir();
        Preconditions6.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
        return noBackupFilesDir;
    }
}
