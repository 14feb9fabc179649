package pl.galnovex.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The position of a RoadPoint, in degrees (WGS84). RoadPoint parcels it under this class's name,
 * so the client app's copy of the API classes must name it the same. Parcel layout: latitude,
 * longitude.
 */
public class GeoPoint implements Parcelable {
	private double latitude;
	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	public String toString() {
		return "GeoPoint [latitude=" + latitude + ", longitude=" + longitude + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeDouble(latitude);
		out.writeDouble(longitude);
	}

	public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator<GeoPoint>() {

		@Override
		public GeoPoint createFromParcel(Parcel source) {
			return new GeoPoint(source.readDouble(), source.readDouble());
		}

		@Override
		public GeoPoint[] newArray(int size) {
			return new GeoPoint[size];
		}
	};

	public GeoPoint(double latitude, double longitude) {
		super();
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
