/*
 * Carries three strings through a Parcel. writeToParcel writes name, path and version in that
 * order, and CREATOR reads them back in the same order, so the two sides must change together.
 */
package pl.galnovex.common.sound;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One downloaded sound file: its name (the update's file name), where it lies and its version.
 * SoundVersionStore keeps these in a parcel file.
 */
public class SoundVersionItem implements Parcelable {

    public final String name;
    public final String path;
    public final String version;

    public SoundVersionItem(String name, String path, String version) {
        this.name = name;
        this.path = path;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        // Nothing here holds file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(version);
    }

    public static final Creator<SoundVersionItem> CREATOR = new Creator<SoundVersionItem>() {
        @Override
        public SoundVersionItem createFromParcel(Parcel in) {
            // Java evaluates the three readString arguments left to right, which matches the write
            // order; a null string that was written comes back as null.
            return new SoundVersionItem(in.readString(), in.readString(), in.readString());
        }

        @Override
        public SoundVersionItem[] newArray(int size) {
            return new SoundVersionItem[size];
        }
    };
}
