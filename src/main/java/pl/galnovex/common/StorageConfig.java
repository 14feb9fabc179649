/*
 * Picks the external directory used for app data: device root storage, or the app-specific OBB or
 * files directory. The MIXED constants resolve once per process, on first use, to either the app
 * storage or the root, depending on where the configured main folder lives and whether files can
 * be moved there. needsMigration and migrateFromRoot move that main folder from the root into a
 * constant's directory with a single rename.
 */
package pl.galnovex.common;

import android.os.Build;
import android.os.Environment;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.io.File;
import java.io.IOException;

import unnamed.AppContextProvider;
import unnamed.AppSettings2;
import unnamed.Logger4;

public enum StorageConfig {
    /**
     * Root is the migration source, so it never needs migration itself.
     */
    ROOT {
        @Override
        public File getDir() {
            return Environment.getExternalStorageDirectory();
        }

        @Override
        public boolean needsMigration() {
            return false;
        }
    },
    APP_OBB {
        @Override
        public File getDir() {
            return AppContextProvider.getContext().getObbDir();
        }
    },
    APP_FILES {
        @Override
        public File getDir() {
            return AppContextProvider.getContext().getExternalFilesDir(null);
        }
    },
    /**
     * Delegates to the memoized choice, so the filesystem checks in resolve run only on the first
     * call.
     */
    MIXED_OBB {
        @Override
        public File getDir() {
            return getMixedObbStorage().get().getDir();
        }
    },
    MIXED_FILES {
        @Override
        public File getDir() {
            return getMixedFilesStorage().get().getDir();
        }
    };

    /**
     * Guava memoize runs resolve once, on the first get, and returns the cached constant
     * afterwards.
     */
    private static final Supplier<StorageConfig> mixedObbStorage = Suppliers.memoize(StorageConfig::getAppObbStorage);
    private static final Supplier<StorageConfig> mixedFilesStorage = Suppliers.memoize(StorageConfig::getAppFilesStorage);

    /**
     * Always null, so every logging call below is guarded and skipped.
     */
    private static final Logger4 LOG = null;

    public static Supplier<StorageConfig> getMixedObbStorage() {
        return mixedObbStorage;
    }

    public static Supplier<StorageConfig> getMixedFilesStorage() {
        return mixedFilesStorage;
    }

    public static StorageConfig getAppFilesStorage() {
        return resolve(APP_FILES);
    }

    public static StorageConfig getAppObbStorage() {
        return resolve(APP_OBB);
    }

    /**
     * Prefers the app storage and returns the root only in two cases. The first is when the app
     * directory is missing and cannot be created. The second is when the configured main folder is
     * the one on the root, a rename probe into the app storage fails, and the root folder is
     * marked.
     */
    public static StorageConfig resolve(StorageConfig storage) {
        final StorageConfig rootStorage = ROOT;
        final File rootDir = rootStorage.getDir();
        final File appDir = storage.getDir();

        // A null app directory, for example when external storage is unavailable, is returned
        // unresolved.
        if (appDir == null)
            return storage;

        if (!appDir.exists()) {
            if (LOG != null)
                LOG.debug("%s does not exist, try to create", appDir.getAbsolutePath());
            if (!appDir.mkdirs()) {
                if (LOG != null)
                    LOG.warn("%s create failed, returning %s as working storage", appDir.getAbsolutePath(), rootDir == null ? null : rootDir.getAbsolutePath());
                return rootStorage;
            }
        }

        if (rootDir == null) {
            return storage;
        }

        final String path = AppSettings2.getChosenMainDirectory();
        if (path == null) {
            return storage;
        }

        final File rootParent = new File(rootDir, AppSettings2.getMainDirectoryName());

        // configured path is not the folder in the root storage
        if (!path.equals(rootParent.getAbsolutePath())) {
            return storage;
        }

        final File appParent = new File(appDir, AppSettings2.getMainDirectoryName());

        // folder in the app storage is already marked, use it
        if (appParent.exists() && appParent.isDirectory() && AppSettings2.isMarked(appParent.getAbsolutePath())) {
            return storage;
        }

        // files can be moved from the root storage to the app storage
        if (canMove(rootDir, appDir)) {
            return storage;
        }

        // Reached only when files cannot be moved; the root is chosen only if its folder is
        // marked, otherwise the app storage is used anyway.
        if (rootParent.exists()
                && rootParent.isDirectory()
                && AppSettings2.isMarked(rootParent.getAbsolutePath())) {
            return rootStorage;
        }

        return storage;
    }

    /**
     * Throws IllegalArgumentException unless both arguments are existing directories. It probes by
     * creating a temp file in dir1 and renaming it into dir2, then deletes the file from wherever
     * it ended up; an IOException yields false.
     */
    public static boolean canMove(File dir1, File dir2) {
        if (!dir1.exists() || !dir1.isDirectory() || !dir2.exists() || !dir2.isDirectory())
            throw new IllegalArgumentException("dir1=" + dir1.getAbsolutePath() + " or dir2=" + dir2.getAbsolutePath() + " is not directory or doesn't exists");

        try {
            final File file = File.createTempFile("aAM", "move_test", dir1);
            final File secFile = new File(dir2, file.getName());
            boolean success = file.renameTo(secFile);
            if (success) secFile.delete();
            else file.delete();
            return success;
        } catch (IOException e) {
            if (LOG != null)
                LOG.error(e, "error creating file");
        }

        return false;
    }

    public abstract File getDir();

    /**
     * Always false on Android Q and later. Otherwise it is true only when the configured main
     * directory equals the root's main folder, that folder exists as a directory, and this
     * storage's copy is not marked.
     */
    public boolean needsMigration() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return false;

        final String path = AppSettings2.getChosenMainDirectory();
        if (path == null)
            return false;

        final File rootParent = new File(ROOT.getDir(), AppSettings2.getMainDirectoryName());

        // configured path is not the folder in the root storage
        if (!path.equals(rootParent.getAbsolutePath())) {
            return false;
        }

        final File appParent = new File(getDir(), AppSettings2.getMainDirectoryName());

        return rootParent.exists()
                && rootParent.isDirectory()
                && !AppSettings2.isMarked(appParent.getAbsolutePath());
    }

    /**
     * Uses a single rename with no copy fallback; returns false when no migration is needed or the
     * rename fails.
     */
    public boolean migrateFromRoot() {
        if (!needsMigration())
            return false;

        final File old = new File(ROOT.getDir(), AppSettings2.getMainDirectoryName());
        final File new_ = new File(getDir(), AppSettings2.getMainDirectoryName());

        return old.renameTo(new_);
    }

}
