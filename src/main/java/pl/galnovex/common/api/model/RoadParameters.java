/*
 * Bundles the settings sent with a road calculation request: a status object, several int option
 * codes and four boolean switches, passed between components as a Parcelable. writeToParcel writes
 * the status followed by twelve ints, and readFromParcel reads them in the same sequence. The
 * thirteen-argument constructor takes its values in that order too, so adding or reordering a
 * field means editing all three places. No setter checks its value against the constants declared
 * here.
 */
package pl.galnovex.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoadParameters implements Parcelable {
    /**
     * The constant groups overlap in value: PARAMETERS_ASK, ROAD_SHORT,
     * AFTER_ROAD_CALCULATE_SHOW_PLACE_NAVIGATION_ON_FIRST and
     * ROAD_PARAMETERS_ROAD_CLASS_DO_NOT_AVOID are all 2. A stored int therefore carries no group
     * of its own, and its meaning comes only from the field it sits in.
     */
    public static final int PARAMETERS_ALLOW = 0;
    public static final int PARAMETERS_AVOID = 1;
    public static final int PARAMETERS_ASK = 2;
    public static final int ROAD_DEFAULT = 0;
    public static final int ROAD_OPTIMAL = 1;
    public static final int ROAD_SHORT = 2;
    public static final int ROAD_4x4 = 3;
    public static final int ROAD_CROSSCOUNTRY = 4;
    public static final int ROAD_WALK = 5;
    public static final int ROAD_EASY = 6;
    public static final int AFTER_ROAD_CALCULATE_SHOW_WHOLE_ROUTE = 0;
    public static final int AFTER_ROAD_CALCULATE_SHOW_ROUTE_DETAILS_WINDOW = 1;
    public static final int AFTER_ROAD_CALCULATE_SHOW_PLACE_NAVIGATION_ON_FIRST = 2;
    /**
     * The road-class codes start at 2, so the values 0 and 1 have no road-class constant here.
     */
    public static final int ROAD_PARAMETERS_ROAD_CLASS_DO_NOT_AVOID = 2;
    public static final int ROAD_PARAMETERS_ROAD_CLASS_INTERNAL = 3;
    public static final int ROAD_PARAMETERS_ROAD_CLASS_DIRT_TRACK = 4;
    public static final int ROAD_PARAMETERS_ROAD_CLASS_DIRT_HARDENED = 5;
    public static final int ROAD_PARAMETERS_ROAD_CLASS_URBAL_LOCAL = 6;

    /**
     * This is an alias with the same value as ROAD_DEFAULT, 0, so a comparison against either name
     * matches both.
     */
    public static final int ROAD_QUICK = ROAD_DEFAULT;

	/**
	 * With the no-argument constructor every field keeps its Java default: null, 0 or false. An
	 * unset int field therefore reads as 0, which equals ROAD_DEFAULT, PARAMETERS_ALLOW and
	 * AFTER_ROAD_CALCULATE_SHOW_WHOLE_ROUTE.
	 */
	private ResultStatus resultStatus;
    private int ucType;
    private int ferriesParameters;
    private int tollsParameters;
    private int highwaysParameters;
    private int roadClass;
	private int uTurnDetour;
	private int borderDetour;
	private boolean roadCalculateIfStartAndEnd;
    private boolean roadCalculateOnDemand;
    private int actionAfterRoadCalculate;
    private boolean roadDisplayErrors;
    private boolean roadDisplayQuestions;

    public int getActionAfterRoadCalculate() {
        return actionAfterRoadCalculate;
    }

    public int getBorderDetour() {
		return borderDetour;
	}

    public int getFerriesParameters() {
        return ferriesParameters;
    }

    public int getHighwaysParameters() {
        return highwaysParameters;
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }

    public int getRoadClass() {
        return roadClass;
    }

    public int getTollsParameters() {
        return tollsParameters;
    }

    public int getUcType() {
        return ucType;
    }

	public int getuTurnDetour() {
		return uTurnDetour;
	}

	public boolean isRoadCalculateIfStartAndEnd() {
		return roadCalculateIfStartAndEnd;
	}

    public boolean isRoadCalculateOnDemand() {
        return roadCalculateOnDemand;
    }

    public boolean isRoadDisplayErrors() {
        return roadDisplayErrors;
    }

    public boolean isRoadDisplayQuestions() {
        return roadDisplayQuestions;
    }

    /**
     * This reads in the exact order writeToParcel writes: status, ucType, ferries, tolls,
     * highways, road class, U-turn detour, border detour, the two calculate flags, the
     * after-calculate action, then the two display flags.
     */
    public void readFromParcel(Parcel source) {
        setResultStatus(source.<ResultStatus> readParcelable(ResultStatus.class
                .getClassLoader()));
        setUcType(source.readInt());
        setFerriesParameters(source.readInt());
        setTollsParameters(source.readInt());
        setHighwaysParameters(source.readInt());
        setRoadClass(source.readInt());
		setuTurnDetour(source.readInt());
		setBorderDetour(source.readInt());
        // A boolean is true when its int is greater than zero. For example, 1 reads as true, while
        // 0 or any negative int reads as false.
        setRoadCalculateIfStartAndEnd(source.readInt() > 0);
        setRoadCalculateOnDemand(source.readInt() > 0);
        setActionAfterRoadCalculate(source.readInt());
        setRoadDisplayErrors(source.readInt() > 0);
        setRoadDisplayQuestions(source.readInt() > 0);
    }

    public void setActionAfterRoadCalculate(int actionAfterRoadCalculate) {
        this.actionAfterRoadCalculate = actionAfterRoadCalculate;
    }

	public void setBorderDetour(int borderDetour) {
		this.borderDetour = borderDetour;
	}

    public void setFerriesParameters(int ferriesParameters) {
        this.ferriesParameters = ferriesParameters;
    }

    public void setHighwaysParameters(int highwaysParameters) {
        this.highwaysParameters = highwaysParameters;
    }

    public void setResultStatus(ResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

	public void setRoadCalculateIfStartAndEnd(
			boolean roadCalculateIfStartAndEnd) {
		this.roadCalculateIfStartAndEnd = roadCalculateIfStartAndEnd;
	}

    public void setRoadCalculateOnDemand(boolean roadCalculateOnDemand) {
        this.roadCalculateOnDemand = roadCalculateOnDemand;
    }

    public void setRoadClass(int roadClass) {
        this.roadClass = roadClass;
    }

    public void setRoadDisplayErrors(boolean roadDisplayErrors) {
        this.roadDisplayErrors = roadDisplayErrors;
    }

    public void setRoadDisplayQuestions(boolean roadDisplayQuestions) {
        this.roadDisplayQuestions = roadDisplayQuestions;
    }

    public void setTollsParameters(int tollsParameters) {
        this.tollsParameters = tollsParameters;
    }

    public void setUcType(int ucType) {
        this.ucType = ucType;
    }

	public void setuTurnDetour(int uTurnDetour) {
		this.uTurnDetour = uTurnDetour;
	}

	@Override public String toString() {
        return "RoadParameters [resultStatus=" + resultStatus + ", ucType="
                + ucType + ", ferriesParameters=" + ferriesParameters
                + ", tollsParameters=" + tollsParameters
                + ", highwaysParameters=" + highwaysParameters + ", roadClass="
				+ roadClass + ", uTurnDetour=" + uTurnDetour
				+ ", borderDetour=" + borderDetour
				+ ", roadCalculateIfStartAndEnd=" + roadCalculateIfStartAndEnd
                + ", roadCalculateOnDemand=" + roadCalculateOnDemand
                + ", actionAfterRoadCalculate=" + actionAfterRoadCalculate
                + ", roadDisplayErrors=" + roadDisplayErrors
                + ", roadDisplayQuestions=" + roadDisplayQuestions + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null status is written as a null marker and comes back as null.
        out.writeParcelable(getResultStatus(), flags);
        out.writeInt(getUcType());
        out.writeInt(getFerriesParameters());
        out.writeInt(getTollsParameters());
        out.writeInt(getHighwaysParameters());
        out.writeInt(getRoadClass());
		out.writeInt(getuTurnDetour());
		out.writeInt(getBorderDetour());
        // Booleans are encoded as 1 or 0 here, and readFromParcel decodes them with a
        // greater-than-zero test.
        out.writeInt(isRoadCalculateIfStartAndEnd() ? 1 : 0);
        out.writeInt(isRoadCalculateOnDemand() ? 1 : 0);
        out.writeInt(getActionAfterRoadCalculate());
        out.writeInt(isRoadDisplayErrors() ? 1 : 0);
        out.writeInt(isRoadDisplayQuestions() ? 1 : 0);

    }

    public static final Parcelable.Creator<RoadParameters> CREATOR = new Parcelable.Creator<RoadParameters>() {

        @Override
        public RoadParameters createFromParcel(Parcel source) {
            return new RoadParameters(source);
        }

        @Override
        public RoadParameters[] newArray(int size) {
            return new RoadParameters[size];
        }
    };

    public RoadParameters() {
        super();
    }

    /**
     * After the status, the arguments follow the same order as the parcel layout, so the
     * constructor, writeToParcel and readFromParcel can be compared line by line.
     */
    public RoadParameters(ResultStatus resultStatus, int ucType, int ferriesParameters, int tollsParameters, int highwaysParameters, int roadClass, int uTurnDetour, int borderDetour, boolean roadCalculateIfStartAndEnd, boolean roadCalculateOnDemand, int actionAfterRoadCalculate, boolean roadDisplayErrors, boolean roadDisplayQuestions) {
        super();
        this.resultStatus = resultStatus;
        this.ucType = ucType;
        this.ferriesParameters = ferriesParameters;
        this.tollsParameters = tollsParameters;
        this.highwaysParameters = highwaysParameters;
        this.roadClass = roadClass;
		this.uTurnDetour = uTurnDetour;
		this.borderDetour = borderDetour;
		this.roadCalculateIfStartAndEnd = roadCalculateIfStartAndEnd;
		this.roadCalculateOnDemand = roadCalculateOnDemand;
        this.actionAfterRoadCalculate = actionAfterRoadCalculate;
        this.roadDisplayErrors = roadDisplayErrors;
        this.roadDisplayQuestions = roadDisplayQuestions;
    }

    /**
     * This constructor is private, so decoding goes through CREATOR, and readFromParcel overwrites
     * every field.
     */
    private RoadParameters(Parcel source) {
        readFromParcel(source);
    }
}
