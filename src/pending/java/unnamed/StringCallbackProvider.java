package unnamed;

import pl.galnovex.common.AppBase;
import dagger.internal.Preconditions;

/**
 * Supplies a StringCallback2 that FeatureFactory builds from the application. If the factory
 * returns null, Dagger's checkNotNullFromProvides fails.
 */
public final class StringCallbackProvider implements ObjectProvider<StringCallback2> {
    public static StringCallback2 provide(final AppBase application) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createStringCallback(application));
    }
}
