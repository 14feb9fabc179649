/*
 * Command that stores a frequency at construction and, when executed, passes it to the native
 * finish-message frequency setting.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class FinishMessageFreqTask extends Command {
    public int frequency;

    public FinishMessageFreqTask(int messageFreq) {
        frequency = messageFreq;
    }

    @Override
    public void execute() {
        AmSettings.toFinishMessageFreq(frequency);
    }
}
