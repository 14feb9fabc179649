package unnamed;

import pl.galnovex.common.AppBase;
import dagger.internal.Preconditions;

public final class AppBaseProvider2 implements ObjectProvider<AppBaseService> {
    /**
     * Static entry point that wraps the created service with Preconditions.checkNotNullFromProvides.
     */
    public static AppBaseService provide(AppBase appBase) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideAudioService(appBase));
    }
}
