package unnamed;

import android.graphics.Bitmap;

import pl.galnovex.common.map.ui.mvvm.laneassistant.model.LaneCode;

/**
 * Arrow icon drawn for a lane on the lane assistant, with the image loaded for it. Invalid, wrong
 * and leaving lanes share one icon, as do both straight variants.
 */
public enum LaneIcon {
    LANEASSIST_ICON_INVALID_WRONG_LEAVE,
    LANEASSIST_ICON_LEFT,
    LANEASSIST_ICON_RIGHT,
    LANEASSIST_ICON_STRAIGHT,
    LANEASSIST_ICON_LEFT_STRAIGHT,
    LANEASSIST_ICON_RIGHT_STRAIGHT,
    LANEASSIS_ICON_LEFT_RIGHT_STRAIGHT;

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Icon for the engine's lane icon id; unknown ids get the invalid lane icon.
     */
    public static LaneIcon fromNativeId(int nativeId) {
        LaneCode code = LaneCode.fromNativeIconId(nativeId);
        if (code == null || !code.isValid()) {
            return LANEASSIST_ICON_INVALID_WRONG_LEAVE;
        }
        switch (code) {
            case LEFT:
                return LANEASSIST_ICON_LEFT;
            case RIGHT:
                return LANEASSIST_ICON_RIGHT;
            case LEFT_STRAIGHT:
                return LANEASSIST_ICON_LEFT_STRAIGHT;
            case RIGHT_STRAIGHT:
                return LANEASSIST_ICON_RIGHT_STRAIGHT;
            case LEFT_RIGHT_STRAIGHT:
                return LANEASSIS_ICON_LEFT_RIGHT_STRAIGHT;
            default:
                return LANEASSIST_ICON_STRAIGHT;
        }
    }
}
