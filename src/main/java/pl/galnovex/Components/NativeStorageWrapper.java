package pl.galnovex.Components;

import pl.galnovex.Components.annotation.ProguardKeep;

/**
 * Plain holder for a storage path, its label and its free and total byte counts, as
 * {@link NativeStoragesListWrapper} hands them to native code.
 */
@ProguardKeep
public class NativeStorageWrapper {
    public String writablePath;
    public String label;
    public long freeBytes;
    public long totalBytes;

    public NativeStorageWrapper(String writablePath, String label, long freeBytes, long totalBytes) {
        this.writablePath = writablePath;
        this.label = label;
        this.freeBytes = freeBytes;
        this.totalBytes = totalBytes;
    }
}
