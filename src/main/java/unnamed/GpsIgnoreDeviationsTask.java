/*
 * Command that, when executed, passes its stored integer flag unchanged to
 * AmSettings.gpsIgnoreDeviations.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class GpsIgnoreDeviationsTask extends Command {

    public int deviationFlag;

    public GpsIgnoreDeviationsTask(int deviationFlag) {
        this.deviationFlag = deviationFlag;
    }

    @Override
    public void execute() {
        AmSettings.gpsIgnoreDeviations(deviationFlag);
    }
}
