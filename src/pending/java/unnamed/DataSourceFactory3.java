package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class DataSourceFactory3 implements ObjectProvider<DataSourceHolder> {
    /**
     * Builds the use case from the three inputs and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static DataSourceHolder create(LifecycleOwner useCase, MaxVolumeSetting context, ThemeViewModel settings) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase15(useCase, context, settings));
    }
}
