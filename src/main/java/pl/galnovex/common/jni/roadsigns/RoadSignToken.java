package pl.galnovex.common.jni.roadsigns;

/**
 * One text piece of a drawn road-sign panel: its text, its kind ("RoadNumber", "StreetName",
 * "PanelBackground", ...) and its colours as unsigned ARGB values.
 */
public class RoadSignToken {
    private final String text;
    private final String type;
    private final long backgroundColor;
    private final long textColor;
    private final long outlineColor;

    public RoadSignToken(String text, String type, long backgroundColor, long textColor, long outlineColor) {
        this.text = text;
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.outlineColor = outlineColor;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public long getBackgroundColor() {
        return backgroundColor;
    }

    public long getTextColor() {
        return textColor;
    }

    public long getOutlineColor() {
        return outlineColor;
    }
}
