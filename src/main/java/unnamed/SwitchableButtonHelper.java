/*
 * Static forwarders, one per swipe setting, that a layout can call with a Switchable view. Each
 * looks up that view's SwitchableHelper through getSwitchableButtonHelper and passes the value on
 * unchanged. All the state therefore lives in the helper, and nothing is kept here.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import pl.galnovex.cbui.radio.widget.extra.SwitchableButton;

/**
 * The swipe settings of a switchable button, passed on to its helper (as layouts set them).
 */
public final class SwitchableButtonHelper {

    /**
     * The view's helper must already exist when any of these run; every method dereferences it at
     * once.
     */
    public static void setMode(Switchable view, SwitchableButton.Mode mode) {
        view.getSwitchableButtonHelper().setMode(mode);
    }

    public static void setOnLeftAction(Switchable view, Runnable action) {
        view.getSwitchableButtonHelper().setOnLeftAction(action);
    }

    public static void setOnRightAction(Switchable view, Runnable action) {
        view.getSwitchableButtonHelper().setOnRightAction(action);
    }

    public static void setOnUpAction(Switchable view, Runnable action) {
        view.getSwitchableButtonHelper().setOnUpAction(action);
    }

    public static void setOnDownAction(Switchable view, Runnable action) {
        view.getSwitchableButtonHelper().setOnDownAction(action);
    }

    /**
     * A resource id of 0 means no sound for that direction, and the helper skips playback for it.
     */
    public static void setLeftSound(Switchable view, int resId) {
        view.getSwitchableButtonHelper().setLeftSound(resId);
    }

    public static void setRightSound(Switchable view, int resId) {
        view.getSwitchableButtonHelper().setRightSound(resId);
    }

    public static void setUpSound(Switchable view, int resId) {
        view.getSwitchableButtonHelper().setUpSound(resId);
    }

    public static void setDownSound(Switchable view, int resId) {
        view.getSwitchableButtonHelper().setDownSound(resId);
    }

    /**
     * Distances are given in dp. The helper converts them to pixels only while handling a touch,
     * so they follow the display density.
     */
    public static void setMinDistanceToMoveRecognitionDp(Switchable view, float dp) {
        view.getSwitchableButtonHelper().setMinDistanceToMoveRecognitionDp(dp);
    }

    public static void setSwitchMaxDp(Switchable view, float dp) {
        view.getSwitchableButtonHelper().setSwitchMaxDp(dp);
    }

    public static void setSwitchMinForActionDp(Switchable view, float dp) {
        view.getSwitchableButtonHelper().setSwitchMinForActionDp(dp);
    }

    /**
     * The helper stores a null list as an empty one.
     */
    public static void setToUpdateOnTranslate(Switchable view, ImmutableList<Integer> viewIds) {
        view.getSwitchableButtonHelper().setToUpdateOnTranslate(viewIds);
    }

    public static void setTranslationBinding(Switchable view, ImmutableList<Integer> viewIds) {
        view.getSwitchableButtonHelper().setTranslationBinding(viewIds);
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private SwitchableButtonHelper() {
    }
}
