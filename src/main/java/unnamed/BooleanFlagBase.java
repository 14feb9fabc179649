/*
 * Command base holding a fixed enabled flag; toInt converts its argument, not the field, through
 * DisplayUtils.getNavPointMarginPx.
 */
package unnamed;

import pl.galnovex.common.util.DisplayUtils;

public abstract class BooleanFlagBase extends Command {
    public final boolean enabled;

    public BooleanFlagBase(boolean enabled) {
        this.enabled = enabled;
    }

    public int toInt(boolean enabled) {
        return DisplayUtils.getNavPointMarginPx(enabled);
    }
}
