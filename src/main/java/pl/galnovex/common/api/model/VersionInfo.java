/*
 * Carries the app version as four ints together with the request's ResultStatus, and parcels them
 * with the status first, then major, minor, build and revision.
 */
package pl.galnovex.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app version as four numbers. Parcel layout: ResultStatus, major, minor, build, revision.
 */
public class VersionInfo implements Parcelable {
	private ResultStatus resultStatus;
	private int major;
	private int minor;
	private int build;
	private int revision;

	public ResultStatus getResultStatus() {
		return resultStatus;
	}

	/** The version as text, "major.minor.build.revision". */
	public String getVersion() {
		return major + "." + minor + "." + build + "." + revision;
	}

	@Override
	public String toString() {
		return "VersionInfo [resultStatus=" + resultStatus + ", version=" + getVersion() + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeParcelable writes the class name before the fields, so a null status makes the trip
		// as null and the reader needs a class loader that can find ResultStatus.
		out.writeParcelable(resultStatus, flags);
		out.writeInt(major);
		out.writeInt(minor);
		out.writeInt(build);
		out.writeInt(revision);
	}

	public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {

		@Override
		public VersionInfo createFromParcel(Parcel source) {
			return new VersionInfo(source);
		}

		@Override
		public VersionInfo[] newArray(int size) {
			return new VersionInfo[size];
		}
	};

	public VersionInfo(ResultStatus resultStatus, int major, int minor, int build, int revision) {
		super();
		this.resultStatus = resultStatus;
		this.major = major;
		this.minor = minor;
		this.build = build;
		this.revision = revision;
	}

	public VersionInfo(Parcel source) {
		// ResultStatus's own class loader resolves the name written by writeParcelable; the four
		// ints then follow in the written order.
		resultStatus = source.<ResultStatus> readParcelable(ResultStatus.class.getClassLoader());
		major = source.readInt();
		minor = source.readInt();
		build = source.readInt();
		revision = source.readInt();
	}
}
