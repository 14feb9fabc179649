/*
 * Deferrable task that asks the application's AutoMapa object for segment road point info matching
 * the voice search server data. The lookup result is stored in the inherited state field, and the
 * task reports whether data access is deferred.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.util.lambda.Function;

public class VoiceSearchTask extends DeferrableTask {
    public VoiceSearchServerData voiceSearchServerData;

    public VoiceSearchTask(AlertDialogController dialogController, VoiceSearchServerData voiceSearchServerData) {
        super(dialogController, -1L);
        this.voiceSearchServerData = voiceSearchServerData;
    }

    private Boolean runAutoMapaTask(Integer[] v) {
        // the result is kept in the inherited field
        state = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForServerData(voiceSearchServerData);
        // This flag is the task's result; the Integer array argument is never read.
        return state.isDataAccessDeferred();
    }

    @Override
    public Function<Integer, Boolean> getDefferableTask() {
        // Each application of the returned function ignores its argument and runs the lookup
        // again, overwriting state.
        return v -> runAutoMapaTask(v);
    }

    @Override
    public void runInNativeThread() {

    }
}
