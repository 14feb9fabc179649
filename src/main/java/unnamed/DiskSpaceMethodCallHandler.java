/*
 * Answers Flutter method calls by reading file-system statistics through StatFs and returning
 * sizes in megabytes as doubles; the method name selects which path and which block count are
 * read, and any other name is reported as not implemented.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The "disk_space" channel's calls: free and total space of the external storage, and free space
 * at a given path, in megabytes.
 */
public final class DiskSpaceMethodCallHandler implements MethodChannel.MethodCallHandler {
    /**
     * Dividing by a double keeps the fraction: 3 blocks of 4096 bytes give 12288 / 1048576, about
     * 0.0117 MB.
     */
    private static final double MEGABYTE = 1024.0 * 1024.0;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getFreeDiskSpace":
                result.success(freeSpace(Environment.getExternalStorageDirectory().getPath()));
                break;
            case "getTotalDiskSpace":
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                result.success(stat.getBlockCountLong() * stat.getBlockSizeLong() / MEGABYTE);
                break;
            case "getFreeDiskSpaceForPath":
                String path = call.argument("path");
                // A missing path is answered with an error, so StatFs never receives null.
                if (path == null) {
                    result.error("invalid_argument", "path is required", null);
                } else {
                    result.success(freeSpace(path));
                }
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    private static double freeSpace(String path) {
        StatFs stat = new StatFs(path);
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / MEGABYTE;
    }
}
