package unnamed;

import pl.galnovex.common.AppBase;
import dagger.internal.Preconditions;

/**
 * Provides implementation for {@link FirebaseOptInController}.
 */
public final class LayerProvider implements ObjectProvider<FirebaseOptInController> {

    /**
     * FeatureFactory is called on every create call; Preconditions.checkNotNullFromProvides decides what is kept.
     */
    public static FirebaseOptInController create(PreferenceStore4 store, AppBase appContext) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createFirebaseOptInController(store, appContext));
    }


}
