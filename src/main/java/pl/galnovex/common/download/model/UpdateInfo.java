/*
 * Describes one downloadable update file and carries it between Android components as a
 * Parcelable. It records where the file is fetched from, where it is stored locally, its expected
 * length and MD5, and a set of status flags. An entry is built from explicit values, from an
 * InstallUpdateInfo plus a destination, or from a parcel written by writeToParcel in the same
 * field order. The remote address is assembled from link and fileName in toUri, and
 * getDownloadFile derives the local download file from destination, md5 and fileName. The explicit
 * constructor sets size to length, and updateSizeFromFile replaces it with the allocated size once
 * the destination root exists.
 */
package pl.galnovex.common.download.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;

import pl.galnovex.common.download.DownloadTask;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.PrefKeys;

import unnamed.InstallUpdateInfo;
import unnamed.LogUtils2;
import unnamed.SizedText;
import unnamed.StoragePath;
import unnamed.UpdateFiles;

public class UpdateInfo implements Parcelable, SizedText {

    public static final String TAG = LogUtils2.tagFor(UpdateInfo.class);
    /**
     * addAutoParam appends this query and removeAutoParam deletes it, while toUri keeps it at the
     * very end of the built address.
     */
    public final String autoQuery = "?auto=1";
    /**
     * length is the expected byte count and is never recomputed, whereas size can be replaced by
     * updateSizeFromFile and is the one that equals and hashCode compare.
     */
    public long length;
    public long size;
    public final String fileName;
    public String md5;
    public URL link;
    public String version;
    public String releaseDate;
    public String destination;
    /**
     * Bits used: 0 downloaded, 1 used for the map file list, 2 checked, 3 ignored, 4 return, 5
     * synchronized, 6 protected, 7 private download, 8 files download type, 9 full download type.
     */
    public int flags;
    public String label;
    /**
     * The listener is neither parcelled nor compared in equals, so it is lost when the entry
     * crosses a parcel.
     */
    public DownloadTask listener;
    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }


        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };

    public UpdateInfo() {
        fileName = "";
        destination = "";
        releaseDate = "";
        label = "";
    }

    /**
     * The url is split by splitUrlPath into a directory part, which is appended to link, and a
     * bare file name. Because of that, link must be non-null. When the regions mismatch, only
     * fileName is set, to an empty string, and every other field keeps its Java default.
     */
    public UpdateInfo(String url, String destination, long length, String md5,
                      URL link, boolean isDownloaded, String version, String releaseDate, String label) {
        // A destination region that contradicts the link region leaves the entry empty
        if ((destination.toLowerCase().contains("polska") && link.toString().toLowerCase().contains("europe"))
                || (destination.toLowerCase().contains("europe") && link.toString().toLowerCase().contains("polska"))) {
            link.toString();
            this.fileName = "";
        } else {
            this.destination = destination;
            this.length = length;
            this.size = length;
            this.md5 = md5;
            // link has to be assigned before splitUrlPath runs on the next lines, because that
            // method reads and extends it.
            this.link = link;
            this.setDownloaded(isDownloaded);
            this.version = version;
            this.fileName = splitUrlPath(url);
            this.releaseDate = releaseDate;
            this.label = label;
        }
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. A null fileName or
     * destination becomes an empty string, because equals and hashCode call methods on both.
     */
    public UpdateInfo(Parcel in) {
        fileName = Strings.nullToEmpty(in.readString());
        destination = Strings.nullToEmpty(in.readString());
        length = in.readLong();
        size = in.readLong();
        md5 = in.readString();
        link = toUrl(in.readString());
        flags = in.readInt();
        version = in.readString();

        // releaseDate and label are read only while bytes remain, so a parcel that ends after
        // version still yields empty strings for them.
        if (in.dataAvail() > 0) {
            String dates = releaseDate = in.readString();
            if (null == dates) {
                dates = "";
            }
            releaseDate = dates;
        } else {
            releaseDate = "";
        }

        if (in.dataAvail() > 0) {
            String labels = label = in.readString();
            if (null == labels) {
                labels = "";
            }
            label = labels;
        } else {
            label = "";
        }

    }

    /**
     * The destination and length must be assigned before updateSizeFromFile, which reads both. If
     * the link is malformed, link stays null and size stays 0 unless the destination root exists.
     */
    public UpdateInfo(InstallUpdateInfo info, String destination) {
        this.destination = destination;
        this.length = info.getLengthInBytes();
        this.updateSizeFromFile();
        this.md5 = info.getMd5();
        try {
            this.link = new URL(info.getLink());
        } catch (MalformedURLException e) {
        }

        this.version = info.getVersion();
        this.fileName = info.getName();
        this.releaseDate = info.getPublishDate();
        this.label = info.getReleaseDescription();
    }

    /**
     * Example: with url "maps/eu/a.zip" and link "base/", link becomes "base/maps/eu/" and "a.zip"
     * is returned. A url without a slash is returned unchanged and link is left as it is.
     */
    public final String splitUrlPath(String url) {
        int pathEnd = -1;
        if ((pathEnd = url.lastIndexOf("/")) >= 0) {
            String path = url.substring(0, pathEnd + 1);
            url = url.substring(pathEnd + 1);
            link = toUrl(link.toString() + path);
        }
        return url;
    }

    public String getDownloadFileName() {
        return this.getDownloadFile().getName();
    }

    public boolean hasAutoParam() {
        return link.toString().contains(autoQuery);
    }

    public boolean isUseForMapFileList() {
        return ((flags & 2) == 2);
    }

    /**
     * Sets bit 2, the same bit that isChecked tests.
     */
    public void markAsUnchecked() {
        flags |= 4;
    }

    public boolean isDownloaded() {
        return ((flags & 1) == 1);
    }

    public void addAutoParam() {
        if (!link.toString().endsWith(autoQuery)) {
            link = toUrl(link.toString() + autoQuery);
        }
    }

    public boolean isPrivateDownload() {
        int mask = 128;
        return ((flags & mask) == mask);
    }

    public final boolean isSynchronized() {
        int mask = 32;
        return ((flags & mask) == mask);
    }

    public String getFileName() {
        return fileName;
    }

    public String getDestination() {
        return this.destination;
    }

    /**
     * Keeps the version up to its second dot and appends the release date with dashes turned into
     * dots. For example, "1.2.3" with "YYYY-MM-DD" gives "1.2 YYYY.MM.DD". "1.2" or "1" has no
     * second dot and is returned as is.
     */
    public String getFullVersion() {
        int firstVersionDotIndex = getVersion().indexOf(".");
        int dotIndex = getVersion().indexOf(".", firstVersionDotIndex + 1);

        if (dotIndex == -1) {
            return version;
        } else {
            return getVersion().substring(0, dotIndex) + " " + releaseDate.replace('-', '.');
        }
    }

    public String getLabel() {
        return label;
    }

    /**
     * Only these two strings set a bit, 8 or 9, and any other value leaves flags unchanged. Bits
     * are never cleared here, so both can end up set.
     */
    public void setDownloadType(String downloadType) {
        String filesType = "files_download";
        if (filesType.equals(downloadType)) {
            flags = flags | 1 << 8;
        } else {
            String fullType = "full_download";
            if (fullType.equals(downloadType)) {
                flags = flags | 1 << 9;
            }
        }
    }

    public long getSize() {
        return size;
    }

    public void setReturn() {
        flags = flags | 1 << 4;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        UpdateInfo other = (UpdateInfo) obj;
        // destination is assumed non-null, which the default, explicit-region and parcel paths
        // give as an empty string or a value.
        if (!destination.equals(other.destination)) {
            return false;
        }
        if (link == null) {
            if (other.link != null) {
                return false;
            }
        } else if (!link.equals(other.link)) {
            return false;
        }
        if (md5 == null) {
            if (other.md5 != null) {
                return false;
            }
        } else if (!md5.equals(other.md5)) {
            return false;
        }
        if (!fileName.equals(other.fileName)) {
            return false;
        }
        // size is compared rather than length, so the same file can differ after
        // updateSizeFromFile runs on one copy.
        return size == other.size;
    }

    /**
     * Turns any parse failure into an unchecked exception, so the link rebuilds in splitUrlPath
     * and the auto-param methods throw instead of leaving link null.
     */
    public final URL toUrl(String str) {
        try {
            return new URL(str);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public void setDownloaded(boolean b) {
        if (b)
            flags = flags | 1 << 0;
        else
            flags &= ~(1 << 0);
    }

    public void removeAutoParam() {
        if (hasAutoParam()) {
            link = toUrl(link.toString().replace(autoQuery, ""));
        }
    }

    public String getVersion() {
        return version;
    }

    public void setProtected() {
        flags = flags | 1 << 6;
    }

    public void setUseForMapFileList(boolean b) {
        if (b)
            flags = flags | 1 << 1;
        else
            flags &= ~(1 << 1);
    }

    @Override
    public String getTitle() {
        return destination + "/" + fileName;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public String getSubtitle() {
        return md5;
    }

    /**
     * Uses the same fields as equals and folds the high and low 32 bits of size into one int.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + destination.hashCode();
        result = prime * result + ((link == null) ? 0 : link.hashCode());
        result = prime * result + ((md5 == null) ? 0 : md5.hashCode());
        result = prime * result + fileName.hashCode();
        return prime * result + (int) (size ^ (size >>> 32));
    }

    /**
     * The files bit is tested first, so it wins when both type bits are set. null means no type
     * was recorded.
     */
    public String getDownloadType() {
        if ((flags & (1 << 8)) == (1 << 8))
            return "files_download";
        if ((flags & (1 << 9)) == (1 << 9))
            return "full_download";
        return null;
    }

    public boolean isValidFile() {
        return UpdateFiles.isFileValid(this, false);
    }

    public void setListener(DownloadTask listener) {
        this.listener = listener;
    }

    /**
     * If destination already contains the prefix, everything from the prefix on is placed under
     * pathToDetails. Otherwise pathToDetails, a slash, the prefix and the whole old destination
     * are joined, with no separator after the prefix. size is then recomputed for the new path.
     */
    public void updateDestination(String pathToDetails) {
        String detailsPrefix = PrefKeys.StaticConfig.defaultConfigValue;
        int index = destination.indexOf(detailsPrefix);
        if (index >= 0) {
            destination = pathToDetails + "/" + destination.substring(index);
        } else {
            destination = pathToDetails + "/" + detailsPrefix + destination;
        }

        updateSizeFromFile();
    }

    public boolean isReturnAndSynchronized() {
        return this.isReturn() && this.isSynchronized();
    }

    public void setPrivateDownload() {
        flags = flags | 1 << 7;
    }

    public final boolean isProtected() {
        int mask = 64;
        return ((flags & mask) == mask);
    }

    /**
     * size changes only when the root path of destination exists on disk. It then becomes the
     * allocated size reported for that path and length.
     */
    public final void updateSizeFromFile() {
        File file = new File(new StoragePath(this.destination).rootPrefix());
        if (file.exists())
            this.size = ExternalStorageUtil.getAllocatedSize(file.getAbsolutePath(), this.length);
    }

    public boolean isReturn() {
        int mask = 16;
        return ((flags & mask) == mask);
    }

    /**
     * Removes every "_new" occurrence in the path, not just a suffix.
     */
    public File getDestinationFile() {
        String aNew = destination.replace("_new", "");
        return new File(aNew);
    }

    public boolean isChecked() {
        return ((flags & (1 << 2)) == (1 << 2));
    }

    public void setSynchronized() {
        flags = flags | 1 << 5;
    }

    @Override
    public String toString() {
        return "UpdateInfo [name=" + fileName + ", destination=" + destination + ", length=" + length
                + ", size=" + size + ", md5=" + md5 + ", link=" + link + ", isDownloaded=" + isDownloaded()
                + ", useForGenerateMapFileList=" + isUseForMapFileList() + ", version=" + version + "]";
    }

    public boolean isIgnored() {
        return ((flags & (1 << 3)) == (1 << 3));
    }

    /**
     * Strips a trailing auto query, ensures one slash, appends fileName without its leading slash,
     * and re-adds the query. For example, link "base?auto=1" with fileName "/a.zip" gives
     * "base/a.zip?auto=1". Each "{licence}" is then replaced with licenceId.
     */
    public URI toUri(String licenceId) throws MalformedURLException, URISyntaxException {

        String repoUrl = link.toString();
        StringBuilder builder = new StringBuilder();

        boolean autoParam = false;
        if (link.toString().endsWith(autoQuery)) {
            builder.append(repoUrl.substring(0, repoUrl.indexOf(autoQuery)));
            autoParam = true;
        } else {
            builder.append(repoUrl);
        }

        if (!builder.toString().endsWith("/")) {
            builder.append("/");
        }

        if (fileName.startsWith("/")) {
            builder.append(fileName.substring(1));
        } else {
            builder.append(fileName);
        }
        if (autoParam) {
            builder.append(autoQuery);
        }

        // replaceAll treats licenceId as a regex replacement, so "$" or "\" inside it is
        // interpreted rather than copied.
        URL repoUri = new URL(builder.toString().replaceAll("\\{licence\\}", licenceId));
        // The multi-argument URI constructor quotes characters that are illegal in a URI, such as
        // spaces in the path.
        URI uri = new URI(repoUri.getProtocol(), repoUri.getUserInfo(),
                repoUri.getHost(), repoUri.getPort(), repoUri.getPath(),
                repoUri.getQuery(), repoUri.getRef());

        return uri;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * For example, "Map 2.1" gives "2.1". A label without a space is returned whole.
     */
    public String getLabelAfterSpace() {
        int indexOf = label.indexOf(" ");
        if (-1 == indexOf) {
            return label;
        } else {
            return label.substring(indexOf).trim();
        }
    }

    /**
     * The write order must stay in step with the parcel constructor. The flags parameter is
     * Parcelable's own and is ignored, and this.flags is written instead. link must be non-null
     * here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(destination);
        dest.writeLong(length);
        dest.writeLong(size);
        dest.writeString(md5);
        dest.writeString(link.toString());
        dest.writeInt(this.flags);
        dest.writeString(version);
        dest.writeString(releaseDate);
        dest.writeString(label);
    }

    public DownloadTask getListener() {
        return listener;
    }

    public boolean isReturnAndProtected() {
        return this.isReturn() && this.isProtected();
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * Example: destination "dir/Europe_new" and md5 "m" give "europe_m_" followed by fileName,
     * inside the downloads directory of the path with "_new" removed.
     */
    public File getDownloadFile() {
        StoragePath decorator = new StoragePath(destination.replace("_new", ""));
        String name = decorator.fileName().toLowerCase(Locale.US);
        File toFile = new File(decorator.downloadsDirectory(), name + "_" + md5 + "_" + fileName);
        return toFile;
    }
}
