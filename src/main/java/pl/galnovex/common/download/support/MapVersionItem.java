/*
 * Holds a map version check file's name, source path, byte length and MD5, and passes them between
 * Android components as a Parcelable. writeToParcel and the parcel constructor use the same order:
 * name, path, length, md5. When reading, null strings become empty, and an empty field or a zero
 * length is reported to the Crashlytics log with the item's text.
 */
package pl.galnovex.common.download.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.util.PrefKeys;

public class MapVersionItem implements Parcelable {
    public final String name;
    /**
     * The field initializer runs before the constructor body, so objectTag sees this while name,
     * path, length and md5 still have their defaults. key is not parcelled and is recomputed for
     * each new instance.
     */
    public final String key = PrefKeys.objectTag(this);

    public final String path;

    public final long length;

    public final String md5;

    public MapVersionItem(String checkFileName, String checkFileUrl, long checkFileSize, String checkMd5) {
        this.name = checkFileName;
        this.path = checkFileUrl;
        this.length = checkFileSize;
        this.md5 = checkMd5;
    }

    public MapVersionItem(Parcel parcel) {
        String readString = parcel.readString();
        if (readString == null) {
            readString = "";
        }

        this.name = readString;
        String readString2 = parcel.readString();
        if (readString2 == null) {
            readString2 = "";
        }

        this.path = readString2;
        this.length = parcel.readLong();
        String readString3 = parcel.readString();
        if (readString3 == null) {
            readString3 = "";
        }
        this.md5 = readString3;
        // Runs after all four fields are assigned, so toString in the log message shows the values
        // as read.
        if (this.name.isEmpty() || this.path.isEmpty() || this.length == 0 || this.md5.isEmpty()) {
            FirebaseCrashlytics.getInstance().log("problem at read mapVersionItem [" + this + "]");
        }
    }

    public int describeContents() {
        return 0;
    }

    public long getLength() {
        return this.length;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        return "MapVersionItem [name=" + this.name + ", path=" + this.path + ", length=" + this.length + ", md5="
                + this.md5 + "]";
    }

    /**
     * The order must match the parcel constructor, which reads name, path, length and md5 in this
     * sequence.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.path);
        parcel.writeLong(this.length);
        parcel.writeString(this.md5);
    }

    public static final Creator<MapVersionItem> CREATOR = new Creator<MapVersionItem>() {
        public MapVersionItem createFromParcel(Parcel parcel) {
            return new MapVersionItem(parcel);
        }

        public MapVersionItem[] newArray(int i) {
            return new MapVersionItem[i];
        }
    };
}
