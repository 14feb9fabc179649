/*
 * Holds a writable directory path with its free and total byte counts, in three public fields
 * filled by the constructor.
 */
package pl.galnovex.common.jni;

public class NativeStorageWrapper {
    public NativeStorageWrapper(String writablePath, long freeBytes, long totalBytes){
        this.writablePath = writablePath;
        this.freeBytes = freeBytes;
        this.totalBytes = totalBytes;
    }

    public String writablePath;
    public long freeBytes;
    public long totalBytes;
};
