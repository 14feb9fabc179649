package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the remembered answer to "recalculate the route on start?" to the engine (1 yes, 0 no),
 * without calculating the route.
 */
public class RecalcEvent extends AbstractNativeTask {

    public final int permanentAnswer;

    public RecalcEvent(int permanentAnswer) {
        this.permanentAnswer = permanentAnswer;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.recalcRouteOnStartPermanentAnswer(permanentAnswer);
    }
}
