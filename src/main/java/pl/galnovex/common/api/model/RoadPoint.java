/*
 * Describes one point on a road: a status object, a GeoPoint location, a point-type code, a place
 * radius and an index, passed as a Parcelable. writeToParcel writes the two nested parcelable
 * objects first and then the three ints. readFromParcel reads them in that order and loads each
 * nested object with its own class's loader. CREATOR decodes only through the private Parcel
 * constructor.
 */
package pl.galnovex.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoadPoint implements Parcelable {
    /**
     * These are the type codes for roadPointType. setRoadPointType and the full constructor store
     * any int without checking it against these three values.
     */
    public static final int ROAD_START = 0;
    public static final int ROAD_BY = 1;
    public static final int ROAD_END = 2;
	private ResultStatus resultStatus;
    private GeoPoint geoPoint;
    private int roadPointType;
    private int placeRadius;
    private int index;

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public int getIndex() {
        return index;
    }

    public int getPlaceRadius() {
        return placeRadius;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public int getRoadPointType() {
        return roadPointType;
    }

    /**
     * Each nested parcelable is read with the class loader of its own class, so the ResultStatus
     * and GeoPoint classes can be found. The reads must keep the order status, geoPoint, type,
     * radius, index to match writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        setResultStatus(source.<ResultStatus> readParcelable(ResultStatus.class
                .getClassLoader()));
        setGeoPoint(source.<GeoPoint> readParcelable(GeoPoint.class
                .getClassLoader()));
        setRoadPointType(source.readInt());
        setPlaceRadius(source.readInt());
        setIndex(source.readInt());
    }

    public void setGeoPoint(GeoPoint geoPoint) {
        this.geoPoint = geoPoint;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPlaceRadius(int placeRadius) {
        this.placeRadius = placeRadius;
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setRoadPointType(int roadPointType) {
        this.roadPointType = roadPointType;
    }

    @Override
    public String toString() {
        return "RoadPoint [resultStatus=" + resultStatus + ", geoPoint="
                + geoPoint + ", roadPointType=" + roadPointType
                + ", placeRadius=" + placeRadius + ", index=" + index + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getResultStatus(), flags);
        // A null geoPoint is written as a null marker and decodes back to null, so callers of
        // getGeoPoint must allow for null.
        out.writeParcelable(getGeoPoint(), flags);
        out.writeInt(getRoadPointType());
        out.writeInt(getPlaceRadius());
        out.writeInt(getIndex());
    }

    public static final Parcelable.Creator<RoadPoint> CREATOR = new Parcelable.Creator<RoadPoint>() {

        @Override
        public RoadPoint createFromParcel(Parcel source) {
            return new RoadPoint(source);
        }

        @Override
        public RoadPoint[] newArray(int size) {
            return new RoadPoint[size];
        }
    };

    public RoadPoint() {
        super();
    }

    public RoadPoint(ResultStatus resultStatus, GeoPoint geoPoint,
            int roadPointType, int placeRadius, int index) {
        super();
        this.resultStatus = resultStatus;
        this.geoPoint = geoPoint;
        this.roadPointType = roadPointType;
        this.placeRadius = placeRadius;
        this.index = index;
    }

    /**
     * This constructor is private, so decoding goes through CREATOR.
     */
    private RoadPoint(Parcel source) {
        readFromParcel(source);
    }
}
