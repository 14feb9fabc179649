/*
 * Returns the result of saving a road: a status object plus three content Uris, passed as a
 * Parcelable. writeToParcel writes the status and then the Uris in atm, bin, nav order.
 * readFromParcel assigns them back in that same order, so the three Uris are told apart only by
 * their position in the parcel. The Uris are assigned to the fields directly rather than through
 * their setters.
 */
package pl.galnovex.common.api.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class RoadSave implements Parcelable {
	private ResultStatus resultStatus;
    private Uri content_atm;
    private Uri content_bin;
    private Uri content_nav;

    public Uri getContentAtm() {
        return content_atm;
    }

    public Uri getContentBin() {
        return content_bin;
    }

    public Uri getContentNav() {
        return content_nav;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public void readFromParcel(Parcel source) {
        setResultStatus(source.<ResultStatus> readParcelable(ResultStatus.class
                .getClassLoader()));
        // The three Uri reads must stay in atm, bin, nav order; swapping two of them silently
        // exchanges the contents.
        content_atm = source.<Uri> readParcelable(ResultStatus.class
                .getClassLoader());
        content_bin = source.<Uri> readParcelable(ResultStatus.class
                .getClassLoader());
        content_nav = source.<Uri> readParcelable(ResultStatus.class
                .getClassLoader());
    }

    public void setContentAtm(Uri content_atm) {
        this.content_atm = content_atm;
    }

    public void setContentBin(Uri content_bin) {
        this.content_bin = content_bin;
    }

    public void setContentNav(Uri content_nav) {
        this.content_nav = content_nav;
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * The three Uris are printed after a shared content label in atm, bin, nav order.
     */
    @Override public String toString() {
		return "VersionInfo [resultStatus=" + resultStatus + ", content="
				+ content_atm + ", " + content_bin + ", " + content_nav + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getResultStatus(), flags);
        // Each Uri may be null; it is written as a null marker and read back as null.
        out.writeParcelable(content_atm, flags);
        out.writeParcelable(content_bin, flags);
        out.writeParcelable(content_nav, flags);

    }

    public static final Parcelable.Creator<RoadSave> CREATOR = new Parcelable.Creator<RoadSave>() {

        @Override
        public RoadSave createFromParcel(Parcel source) {
            return new RoadSave(source);
        }

        @Override
        public RoadSave[] newArray(int size) {
            return new RoadSave[size];
        }
    };

    public RoadSave() {
        super();
    }

    public RoadSave(ResultStatus resultStatus, Uri content_atm,
            Uri content_bin, Uri content_nav) {
        super();
        this.resultStatus = resultStatus;
        this.content_atm = content_atm;
        this.content_bin = content_bin;
        this.content_nav = content_nav;
    }

    /**
     * This constructor is public, so callers can also build an instance straight from a parcel
     * laid out by writeToParcel.
     */
    public RoadSave(Parcel source) {
        readFromParcel(source);
    }
}
