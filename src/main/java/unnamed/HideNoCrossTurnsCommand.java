/*
 * A command that stores one boolean flag and, when executed, passes it to
 * AmSettings.hideNoCrossTurns.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class HideNoCrossTurnsCommand extends Command {
    public boolean hidden;

    public HideNoCrossTurnsCommand(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void execute() {
        AmSettings.hideNoCrossTurns(this.hidden);
    }
}
