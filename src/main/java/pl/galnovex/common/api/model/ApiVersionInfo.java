/*
 * Carries one int version level between Android components as a Parcelable. writeToParcel puts the
 * level into the parcel as a single int. CREATOR rebuilds an instance through the Parcel
 * constructor, which reads that int back with readFromParcel.
 */
package pl.galnovex.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiVersionInfo implements Parcelable {
	private int versionLevel;

	public int getVersionLevel() {
		return versionLevel;
	}

	public void setVersionLevel(int versionLevel) {
		this.versionLevel = versionLevel;
	}

	@Override
	public String toString() {
		return "ApiVersionInfo [versionLevel=" + versionLevel + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(getVersionLevel());
	}

	public static final Parcelable.Creator<ApiVersionInfo> CREATOR = new Parcelable.Creator<ApiVersionInfo>() {

		@Override
		public ApiVersionInfo createFromParcel(Parcel source) {
			return new ApiVersionInfo(source);
		}

		@Override
		public ApiVersionInfo[] newArray(int size) {
			return new ApiVersionInfo[size];
		}
	};

	public ApiVersionInfo() {
		super();
	}

	public ApiVersionInfo(int versionLevel) {
		super();
		this.versionLevel = versionLevel;
	}

	/**
	 * Reads only the one int that writeToParcel writes, so the parcel must be positioned at that
	 * int when this is called.
	 */
	public void readFromParcel(Parcel source) {
		setVersionLevel(source.readInt());
	}

	public ApiVersionInfo(Parcel source) {
		readFromParcel(source);
	}
}
