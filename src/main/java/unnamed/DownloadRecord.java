/*
 * Serializable value holder pairing a package name with a date, a file and a label, exposed both
 * as public mutable fields and through getters; the no-argument constructor leaves all four fields
 * null.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

public class DownloadRecord implements Serializable {

    public String packageName;
    public Date date;
    public File file;
    public String label;

    public Date getDate() {
        return date;
    }

    public File getFile() {
        return file;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public DownloadRecord(String packageName, Date date, File file, String label) {
        this.packageName = packageName;
        this.date = date;
        this.file = file;
        this.label = label;
    }

    public DownloadRecord() {
    }
}
