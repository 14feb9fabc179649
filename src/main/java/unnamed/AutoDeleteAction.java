/*
 * A command whose execute passes its stored flag to AmSettings, setting whether the road is
 * deleted automatically once the finish is reached.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class AutoDeleteAction extends Command {
    public boolean autoDelete;

    public AutoDeleteAction(boolean autoDelete) {
        this.autoDelete = autoDelete;
    }

    @Override // unnamed.Command
    public void execute() {
        AmSettings.roadAutoDeleteWhenFinishReached(this.autoDelete);
    }
}
