package pl.galnovex.common.api.model;

import android.os.Parcel;

/**
 * The position of a RoadPoint, in degrees (WGS84). RoadPoint parcels it under this class's name,
 * so the client app's copy of the API classes must name it the same. Parcel layout: latitude,
 * longitude (as the engine's GeoPoint).
 */
public class GeoPoint extends pl.galnovex.common.jni.GeoPoint {

	public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {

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
		super(latitude, longitude);
	}
}
