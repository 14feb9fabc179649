package unnamed;

import pl.galnovex.common.popup.PopupMessageType;

/**
 * Kind of a popup message shown over the map: the engine's PopupMessageType under the name the
 * popup classes use, with the colours of its bar.
 */
public enum PopupType {
    SUCCESS, WARNING, ERROR, INFO, TEXT, DEBUG;

    /** The type with the given PopupMessageType code; an unknown code is a plain text message. */
    public static PopupType fromValue(int value) {
        PopupMessageType type = PopupMessageType.fromCode(value);
        return type == null ? TEXT : valueOf(type.name());
    }

    public int getColorRes() {
        return PopupMessageType.valueOf(name()).getBackgroundColor();
    }

    public int getTextColorRes() {
        return PopupMessageType.valueOf(name()).getTextColor();
    }
}
