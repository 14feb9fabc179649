package pl.galnovex.common.jni.roadsigns;

/**
 * One sign the engine shows for a maneuver: its kind ("RoadNumber", ...), its text and its
 * colours (ARGB).
 */
public class RoadSign {
    private final String type;
    private final String name;
    private final int bkColor;
    private final int textColor;
    private final int outlineColor;

    public RoadSign(String type, String name, int bkColor, int textColor, int outlineColor) {
        this.type = type;
        this.name = name;
        this.bkColor = bkColor;
        this.textColor = textColor;
        this.outlineColor = outlineColor;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getBkColor() {
        return bkColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getOutlineColor() {
        return outlineColor;
    }
}
