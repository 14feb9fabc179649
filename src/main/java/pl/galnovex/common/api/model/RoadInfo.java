/*
 * Holds the outcome of a road calculation: a status object, an int state and three int figures for
 * length, time and point count, all passed as a Parcelable. writeToParcel writes the status
 * parcelable and then the four ints, and readFromParcel reads them back in the same order, so the
 * two methods must always be changed together. CREATOR builds instances only through the private
 * Parcel constructor, which fills every field from the parcel.
 */
package pl.galnovex.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoadInfo implements Parcelable {
    /**
     * The state values are plain ints stored as given; setState and the full constructor accept
     * any int, not only these constants.
     */
    public static final int EMPTY = 0;
    public static final int HAS_POINTS = 1;
    public static final int READY_FOR_CALCULATE = 2;
    public static final int CALCULATE_IN_PROGRESS = 4;
    public static final int CALCULATED = 6;
	private ResultStatus resultStatus;
    private int state;
    private int roadLength;
    private int roadTime;
    private int roadPoints;

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public int getRoadLength() {
        return roadLength;
    }

    public int getRoadPoints() {
        return roadPoints;
    }

    public int getRoadTime() {
        return roadTime;
    }

    public int getState() {
        return state;
    }

    /**
     * The order must mirror writeToParcel: status, state, length, time, points. Swapping two reads
     * does not fail; it silently puts an int into the wrong field.
     */
    public void readFromParcel(Parcel source) {
        setResultStatus(source.<ResultStatus> readParcelable(ResultStatus.class
                .getClassLoader()));
        setState(source.readInt());
        setRoadLength(source.readInt());
        setRoadTime(source.readInt());
        setRoadPoints(source.readInt());
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void setRoadLength(int roadLength) {
        this.roadLength = roadLength;
    }

    public void setRoadPoints(int roadPoints) {
        this.roadPoints = roadPoints;
    }

    public void setRoadTime(int roadTime) {
        this.roadTime = roadTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "RoadInfo [resultStatus=" + resultStatus + ", state=" + state
                + ", roadLength=" + roadLength + ", roadTime=" + roadTime
                + ", roadPoints=" + roadPoints + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null status is written as a null marker and comes back as null after readFromParcel.
        out.writeParcelable(getResultStatus(), flags);
        out.writeInt(getState());
        out.writeInt(getRoadLength());
        out.writeInt(getRoadTime());
        out.writeInt(getRoadPoints());

    }

    public static final Parcelable.Creator<RoadInfo> CREATOR = new Parcelable.Creator<RoadInfo>() {

        @Override
        public RoadInfo createFromParcel(Parcel source) {
            return new RoadInfo(source);
        }

        @Override
        public RoadInfo[] newArray(int size) {
            return new RoadInfo[size];
        }
    };

    public RoadInfo() {
        super();
    }

    public RoadInfo(ResultStatus resultStatus, int state, int roadLength,
            int roadTime, int roadPoints) {
        super();
        this.resultStatus = resultStatus;
        this.state = state;
        this.roadLength = roadLength;
        this.roadTime = roadTime;
        this.roadPoints = roadPoints;
    }

    /**
     * This constructor is private, so decoding from a parcel goes through CREATOR.
     */
    private RoadInfo(Parcel source) {
        readFromParcel(source);
    }
}
