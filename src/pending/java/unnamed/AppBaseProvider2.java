package unnamed;

import pl.galnovex.common.AppBase;

public final class AppBaseProvider2 implements ObjectProvider<AppBaseService> {
    /**
     * Static entry point that wraps the created service with Providers.of.
     */
    public static AppBaseService provide(AppBase appBase) {
        return Providers.of(FeatureFactory.createAppBaseService(appBase));
    }
}
