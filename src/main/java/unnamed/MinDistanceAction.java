/*
 * Command that, when executed, passes the minimum distance fixed at construction to
 * AmSettings.minDistanceToChangeToStraight.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class MinDistanceAction extends Command {
    public int minDistance;

    public MinDistanceAction(int i) {
        this.minDistance = i;
    }

    @Override
    public void execute() {
        AmSettings.minDistanceToChangeToStraight(this.minDistance);
    }
}
