package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One tile of a car grid screen: what a tap does, whether the option is on now, its icons for
 * on and off, and its label.
 */
public class GridOption {
    public final Function0<Unit> action;
    public final Function0<Boolean> enabled;
    public final int iconRes;
    public final int disabledIconRes;
    public final int textRes;

    public GridOption(Function0<Unit> action, Function0<Boolean> enabled, int iconRes, int disabledIconRes, int textRes) {
        this.action = action;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.disabledIconRes = disabledIconRes;
        this.textRes = textRes;
    }

    public Function0<Unit> getAction() {
        return action;
    }

    /**
     * The icon for the option's current state, read on every call.
     */
    public int getIconRes() {
        return enabled.invoke() ? iconRes : disabledIconRes;
    }

    public int getTextRes() {
        return textRes;
    }
}
