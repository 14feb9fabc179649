/*
 * An interface reporting storage space totals and per-path sizes, the files directory, the
 * external flag, and device label, model and version.
 */
package unnamed;

public interface DeviceStorageInfo {
    long getFreeSpace();

    String getFilesDirPath();

    String getVersionName();

    String getLabel();

    String getModel();

    long getSizeForPath(String str);

    long getTotalSpace();

    long getUsedSpace();

    boolean isExternal();

    long getSizeOf(String str);
}
