package unnamed;

import android.content.Context;

import pl.galnovex.common.jni.route.RoadWarnings;
import pl.galnovex.common.util.lambda.SerializableFunction;

/**
 * Shows a route's road warnings on the phone (a toast, or the warnings dialog), in the given
 * context; it can wait in an intent until the map screen is up.
 */
public class ShowRoadWarningsTask implements SerializableFunction<Context, Void> {
    public final RoadWarnings roadWarnings;

    public ShowRoadWarningsTask(RoadWarnings roadWarnings) {
        this.roadWarnings = roadWarnings;
    }

    @Override
    public Void apply(Context... contexts) {
        new RoadWarning(roadWarnings.toShortString(), roadWarnings.isOnlyToast()).show2(contexts[0]);
        return null;
    }
}
