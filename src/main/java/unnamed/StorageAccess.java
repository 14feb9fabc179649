package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Whether the app can write its data on a storage volume: in the volume's root, or (removable
 * volumes on newer systems) in the app's own folder on that volume.
 */
public final class StorageAccess {

    public static boolean canWrite(Context context, StorageVolume volume) {
        if (new File(volume.getPath()).canWrite()) {
            return true;
        }
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null && dir.getPath().startsWith(volume.getPath()) && (dir.isDirectory() || dir.mkdirs()) && dir.canWrite()) {
                return true;
            }
        }
        return false;
    }
}
