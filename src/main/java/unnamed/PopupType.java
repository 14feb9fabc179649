package unnamed;

import pl.galnovex.automapa.R;

/**
 * Kind of a popup message shown over the map, by the engine's code (its ordinal), with the
 * colours of its bar.
 */
public enum PopupType {
    TEXT(R.color.darkgray, R.color.white),
    DEBUG(R.color.ui_orange, R.color.black);

    private final int colorRes;
    private final int textColorRes;

    PopupType(int colorRes, int textColorRes) {
        this.colorRes = colorRes;
        this.textColorRes = textColorRes;
    }

    /** The type with the given code; an unknown code is a plain text message. */
    public static PopupType fromValue(int value) {
        PopupType[] types = values();
        return value >= 0 && value < types.length ? types[value] : TEXT;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }
}
