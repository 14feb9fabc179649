package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ResourceDecoder implements ObjectProvider<LifecycleViewModelHolder> {

    /**
     * Builds the use case from the three inputs and wraps it with Preconditions.checkNotNullFromProvides on every call.
     */
    public static LifecycleViewModelHolder decode(LifecycleOwner lifecycleOwner,
                                                  SettingsDefaultsItem defaults,
                                                  ThemeViewModel modelObserver) {
        return Preconditions.checkNotNullFromProvides(Builder.createUseCase51(
                lifecycleOwner,
                defaults,
                modelObserver));
    }

}
