package unnamed;

import pl.galnovex.common.AppBase;

/**
 * Provides implementation for {@link FirebaseOptInController}.
 */
public final class LayerProvider implements ObjectProvider<FirebaseOptInController> {

    /**
     * FeatureFactory is called on every create call; Providers.singleton decides what is kept.
     */
    public static FirebaseOptInController create(PreferenceStore4 store, AppBase appContext) {
        return Providers.singleton(FeatureFactory.createFirebaseOptInController(store, appContext));
    }


}
