/*
 * Describes one storage location by path, label and internal/removable flags, with a display name
 * worked out once at construction. getDefault builds an internal volume for the directory from
 * StorageLocator, asks the platform whether it is removable, and reports that answer to
 * Crashlytics. Size, free space and writability are read live from the path. Equality and hashing
 * go by path, and equals also accepts a String equal to the path or the label.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Environment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.Serializable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.util.ExternalStorageUtil;

public class StorageVolume implements Serializable {

    /**
     * The fields are public and mutable, but displayName is computed only in the constructor, so
     * later changes to the path or flags do not update it.
     */
    public String path;
    public String label;
    public boolean internal;
    public boolean removable;
    public String displayName;
    public static final String logTag = LogUtils2.tagFor(StorageVolume.class);

    public StorageVolume(String path, String label, boolean removable, boolean internal) {
        this.path = path;
        this.label = label;
        this.removable = removable;
        this.internal = internal;
        // computeDisplayName reads isInternal, isRemovable and getPath, so the fields must be
        // assigned before this call.
        this.displayName = computeDisplayName();
    }


    /*
    * Returns null when no storage directory is available
    * */
    public static StorageVolume getDefault() {
        File storageFile = StorageLocator.INSTANCE.getDirectory();
        if (storageFile == null) {
            return null;
        }

        String absFilePath = storageFile.getAbsolutePath();
        // The absolute path serves as both path and label, and the volume is always marked
        // internal.
        return new StorageVolume(absFilePath, absFilePath, detectRemovable(), true);
    }

    public boolean isNonRemovable() {
        return !isRemovable();
    }

    /**
     * Same result as isRemovable, reached through isNonRemovable.
     */
    public boolean isRemovableStorage() {
        return !isNonRemovable();
    }

    public boolean isInternal() {
        return this.internal;
    }

    public boolean isRemovable() {
        return this.removable;
    }

    /** Whether the app may write at the volume's root (since KitKat a memory card's root is read-only). */
    public boolean isWritable() {
        // File.canWrite checks only the path directory itself and reports false when it does not
        // exist.
        return new File(getPath()).canWrite();
    }

    public long getTotalSize() {
        return ExternalStorageUtil.getTotalSpace(getPath());
    }


    public String getDisplayName() {
        return this.displayName;
    }

    public final String computeDisplayName() {
        String genericName;
        // The application context from LibCore must be available before any volume is constructed.
        Resources resources = LibCore.getAppContext().getResources();
        String internalStorage = resources.getString(R.string.storage_internal);
        String externalStorage = resources.getString(R.string.storage_external);

        if (isInternal()) {
            // Internal volumes get a generic name: the external-storage label when removable,
            // otherwise the internal-storage label.
            genericName = isRemovable() ? externalStorage : internalStorage;
        } else {
            // Example: "/storage/sdcard1/" splits into "", "storage" and "sdcard1", with the
            // trailing empty part dropped, so the name is "sdcard1"; a path with no slash gives
            // one part and falls back to the generic name.
            String[] parts = getPath().split("/+");
            if (parts.length > 1) {
                genericName = parts[parts.length - 1];
            } else {
                genericName = isRemovable() ? externalStorage : internalStorage;
            }
        }

        return genericName;
    }

    public long getFreeSpace() {
        return ExternalStorageUtil.getFreeBytes2(getPath());
    }


    public static boolean detectRemovable() {
        boolean removable;
        boolean isOk = true;
        try {
            removable = Environment.isExternalStorageRemovable();
            // Emulated storage is treated as non-removable even when the platform reports it
            // removable.
            if (Environment.isExternalStorageEmulated()) {
                removable = false;
            }
            // One DeviceType value also forces non-removable.
            if (DeviceType.getInstance().getType() == 11) {
                removable = false;
            }

        } catch (Throwable e) {
            isOk = false;
            removable = false;
        }

        // The Crashlytics key name records whether the value came from the platform or from the
        // failure fallback.
        if (isOk) {
            FirebaseCrashlytics.getInstance().setCustomKey("isExternalStorageRemovable_ok", removable);
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("isExternalStorageRemovable_exception", removable);
        }
        return removable;
    }

    @Override
    public boolean equals(Object o) {
        boolean eq;
        if (o instanceof StorageVolume) {
            StorageVolume sv = (StorageVolume) o;
            // Only path is compared; label and flags are ignored, in line with hashCode.
            eq = path.equals(sv.path);
        } else if (o instanceof String) {
            String str = (String) o;
            // String comparison works only in this direction, because String.equals never matches
            // a StorageVolume.
            eq = str.equals(getPath()) || str.equals(getLabel());
        } else {
            // Object.equals, which compares identity.
            eq = super.equals(o);
        }
        return eq;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName()).append('[');
        sb.append(path).append(':');
        sb.append(label).append(':');
        sb.append(internal).append(':');
        sb.append(removable).append(':');
        sb.append(displayName);
        sb.append(']');
        return sb.toString();
    }

    /**
     * The folder on this volume where the app installs its data: the app's own folder there when
     * the system gives one, else the volume's root.
     */
    public String getInstallDir() {
        for (java.io.File dir : LibCore.getAppContext().getExternalFilesDirs(null)) {
            // getExternalFilesDirs can hold null entries for volumes that are not available; the
            // first app folder whose path starts with this volume's path wins.
            if (dir != null && dir.getPath().startsWith(getPath())) {
                return dir.getPath();
            }
        }
        // Falls back to the volume root when no app folder lies on it.
        return getPath();
    }

    public String getPath() {
        return this.path;
    }

    public String getLabel() {
        return this.label;
    }
}
