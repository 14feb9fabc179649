package unnamed;

/**
 * A new auto-radar report from the Flutter page: the report type, the side of the road, and the
 * additional information, whose first character is what the engine takes.
 */
public final class AutoradarData {
    public final String type;
    public final boolean rightSide;
    public final String additionalInfo;
    public final char additionalInfoChar;

    public AutoradarData(String type, boolean rightSide, String additionalInfo, char additionalInfoChar) {
        this.type = type;
        this.rightSide = rightSide;
        this.additionalInfo = additionalInfo;
        this.additionalInfoChar = additionalInfoChar;
    }

    public final String getType() {
        return type;
    }

    public final boolean isRightSide() {
        return rightSide;
    }

    public final String getAdditionalInfo() {
        return additionalInfo;
    }

    public final char getAdditionalInfoChar() {
        return additionalInfoChar;
    }
}
