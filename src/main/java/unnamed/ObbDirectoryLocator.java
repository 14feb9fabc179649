/*
 * Builds the set of storage volumes that hold the app's OBB directories. It starts from a default
 * volume, matches each of the app context's OBB directories against mount points parsed from
 * MountInfoSource text, and adds fixed card paths for a few device types. getInstance lazily
 * creates one shared instance. Each getStorageVolumes call rereads the mount info and builds a new
 * set.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.DeviceType;

public class ObbDirectoryLocator {

    public static final String[] knownMountRoots = new String[]{"/mnt/asec", "/mnt/secure", "/data/mac"};
    public static volatile ObbDirectoryLocator instance;

    /**
     * The volatile field lets the unlocked first check see a fully built instance, and the second
     * check inside the lock stops two threads from each creating one.
     */
    public static ObbDirectoryLocator getInstance() {
        if(instance != null) {
            return instance;
        }
        synchronized(ObbDirectoryLocator.class) {
            if(instance == null) {
                instance = new ObbDirectoryLocator();
            }
        }
        return instance;
    }

    /**
     * Walks a freshly built volume set and returns true on the first volume whose equals accepts
     * the path, or false once the set runs out.
     */
    public boolean isKnownStorage(String path) {
        Iterator iterator = this.getStorageVolumes().iterator();

        StorageVolume volume;
        do {
            if(!iterator.hasNext()) {
                return false;
            }
            volume = (StorageVolume)iterator.next();
        } while(!volume.equals(path));

        return true;
    }

    public final List<String> readMountPoints() {
        LinkedList<String> mountPoints = new LinkedList<>();
        // A null read gives an empty list.
        String mounts = MountInfoSource.getInstance().read();
        if(mounts != null) {
            String[] lines = mounts.split("\n");
            int lineCount = lines.length;
            for(int i = 0; i < lineCount; ++i) {
                String line = lines[i];
                StringTokenizer tokenizer = new StringTokenizer(line, " \t");
                if(tokenizer.hasMoreTokens()) {
                    // The first token is the device, the second the mount point.
                    tokenizer.nextToken();
                    if(tokenizer.hasMoreTokens()) {
                        String mountPoint = tokenizer.nextToken();
                        if(!TextUtils.isEmpty(mountPoint) && !"/".equals(mountPoint)) {
                            // addFirst reverses line order, so later lines come first and win the
                            // prefix match in getStorageVolumes. The root "/" is dropped because
                            // it is a prefix of every path.
                            mountPoints.addFirst(mountPoint);
                        }
                    }
                }
            }
        }
        return mountPoints;
    }

    public Set<StorageVolume> getStorageVolumes() {
        HashSet volumes = new HashSet();
        StorageVolume defaultVolume = StorageVolume.getDefault();
        if(defaultVolume != null) {
            volumes.add(defaultVolume);
        }
        List mountPoints = this.readMountPoints();
        File[] obbDirs = AppBase.getAppCtx().getObbDirs();
        int obbDirCount = obbDirs.length;
        for(int i = 0; i < obbDirCount; ++i) {
            String obbDirPath;
            File obbDir = obbDirs[i];
            // getObbDirs can hold null entries for storage that is not currently available, and
            // those entries are skipped.
            if(obbDir != null) {
                obbDirPath = obbDir.getAbsolutePath();
                // The mount-point search runs only if no volume already in the set has a path that
                // prefixes this directory, and that set includes volumes added for earlier
                // directories.
                Iterator volumeIterator = volumes.iterator();
                StorageVolume volume;
                do {
                    if(!volumeIterator.hasNext()) {
                        String mountPoint = obbDirPath;
                        Iterator mountPointIterator = mountPoints.iterator();
                        while(mountPointIterator.hasNext()) {
                            String candidate = (String)mountPointIterator.next();
                            // The first matching mount point wins; if none matches, the directory
                            // path itself is the mount point. For example,
                            // "/storage/1234-ABCD/Android/obb/app" with mount "/storage/1234-ABCD"
                            // takes that mount as its root.
                            if(obbDirPath.startsWith(candidate)) {
                                mountPoint = candidate;
                                break;
                            }
                        }
                        volumes.add(new StorageVolume(mountPoint, obbDirPath, true, false));
                        break;
                    }
                    volume = (StorageVolume)volumeIterator.next();
                } while(!obbDirPath.startsWith(volume.getPath()));
            }
        }
        // Device types 10, 16, and 13–15 or 20 each add a fixed card path when it exists as a
        // directory. Except for type 10, the path must also be among the mount points. The
        // package's OBB subdirectory is the volume path.
        switch(DeviceType.getInstance().getType()) {
            case 10:
                File externalSdCardDir = new File("/mnt/extsd");
                if(externalSdCardDir.isDirectory()) {
                    volumes.add(new StorageVolume("/mnt/extsd", "/mnt/extsd/Android/obb/" + AppBase.getAppCtx().getPackageName(), true, false));
                }
                break;
            case 16:
                if(mountPoints.contains("/storage/extSdCard") && (new File("/storage/extSdCard")).isDirectory()) {
                    volumes.add(new StorageVolume("/storage/extSdCard", "/storage/extSdCard/Android/obb/" + AppBase.getAppCtx().getPackageName(), true, false));
                }
                break;
            case 13:
            case 14:
            case 15:
            case 20:
                if(mountPoints.contains("/storage/sdcard1") && (new File("/storage/sdcard1")).isDirectory()) {
                    volumes.add(new StorageVolume("/storage/sdcard1", "/storage/sdcard1/Android/obb/" + AppBase.getAppCtx().getPackageName(), true, false));
                }
                break;
            default:
                break;
        }
        return volumes;
    }
}
