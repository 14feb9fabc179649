/*
 * Holds the message, timestamp, file and md5 string of a failed assertion as a serializable value.
 * The class sets them only in the four-argument constructor and exposes them through getters; the
 * no-argument constructor leaves all four null.
 */
package pl.galnovex.Components.internal;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

public class FailedAssertionItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String message;
	private Date timestamp;
	private File file;
	private String md5;

	public FailedAssertionItem() {}

	public FailedAssertionItem(String message, Date timestamp, File file, String md5) {
		this.message = message;
		this.timestamp = timestamp;
		this.file = file;
		this.md5 = md5;
	}

	public String getMd5() {
		return md5;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public File getFile() {
		return file;
	}

	public String getMessage() {
		return message;
	}

}
