/*
 * Carries the state of one file download: status, target File, source URI, a progress value and
 * byte counts. Each of these is set by its own setter without checks. getDownloadedBytes and
 * getTotalBytes expose totalBytesTransfered and totalBytesSize under different names.
 */
package pl.galnovex.common.download.model;

import java.io.File;
import java.io.Serializable;
import java.net.URI;

import pl.galnovex.common.download.DownloadState;

/**
 * A mutable holder filled through setters; the download screen reads it back. Because it is
 * Serializable, every field, including File and URI, is part of the serialized form.
 */
public class DownloadInfo implements Serializable {
	/**
	 * Null until setStatus is called, and the same holds for file and uri.
	 */
	private DownloadState status;

	private File file;

    private URI uri;
	/**
	 * Stored as given; no range is enforced, so callers decide its scale.
	 */
	private float progress;
	private long bytesSinceLastRestart;
	private long totalBytesTransfered;
	private long totalBytesSize;
	
	public void setTotalBytesSize(long totalBytesSize)
	{
		this.totalBytesSize = totalBytesSize;
	}

	public void setBytesSinceLastRestart(long bytesSinceLastRestart)
	{
		this.bytesSinceLastRestart = bytesSinceLastRestart;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public DownloadState getStatus() {
		return status;
	}

	public File getFile() {
		return file;
	}

	public URI getUri() {
		return uri;
	}

	public float getProgress() {
		return progress;
	}

	public long getDownloadedBytes() {
		return totalBytesTransfered;
	}

	public long getTotalBytes() {
		return totalBytesSize;
	}

	public void setProgress(float progress)
	{
		this.progress = progress;
	}

	public void setTotalBytesTransfered(long totalBytesTransfered)
	{
		this.totalBytesTransfered = totalBytesTransfered;
	}

    @Override
	public String toString() {
        // File and URI print through their own toString, and fields that were never set print as
        // null.
        return "DownloadInfo [status=" + status + ", file=" + file + ", uri=" + uri
                + ", progress=" + progress + ", bytesSinceLastRestart=" + bytesSinceLastRestart
                + ", totalBytesTransfered=" + totalBytesTransfered + ", totalBytesSize="
                + totalBytesSize + "]";
	}

    public void setUri(URI uri)
    {
        this.uri = uri;
    }

    public void setStatus(DownloadState status) {
        this.status = status;
    }
}
