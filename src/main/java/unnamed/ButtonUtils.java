/*
 * Static helpers that give a Switchable button one action, one sound resource or its swipe axis;
 * the first two set the same value on all four directions, so a swipe in any direction behaves
 * alike.
 */
package unnamed;

import pl.galnovex.cbui.radio.widget.extra.SwitchableButton;

/**
 * Settings that apply to every swipe direction of a switchable button at once.
 */
public final class ButtonUtils {

    public static void setActionInEveryDirection(Switchable view, Runnable action) {
        view.setOnLeftAction(action);
        view.setOnRightAction(action);
        view.setOnUpAction(action);
        view.setOnDownAction(action);
    }

    public static void setSound(Switchable view, int resId) {
        view.setLeftSound(resId);
        view.setRightSound(resId);
        view.setUpSound(resId);
        view.setDownSound(resId);
    }

    public static void setVertical(Switchable view, boolean vertical) {
        // true selects VERTICAL mode, false HORIZONTAL.
        view.setMode(vertical ? SwitchableButton.Mode.VERTICAL : SwitchableButton.Mode.HORIZONTAL);
    }

    private ButtonUtils() {
    }
}
