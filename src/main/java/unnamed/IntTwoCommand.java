package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends how often, in milliseconds, the search for the GPS signal is said.
 */
public class IntTwoCommand extends AbstractNativeTask {

    public final int periodMiliseconds;

    public IntTwoCommand(int periodMiliseconds) {
        this.periodMiliseconds = periodMiliseconds;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.voiceSearchGpsSignalPeriod(periodMiliseconds);
    }
}
