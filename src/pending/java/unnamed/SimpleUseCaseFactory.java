package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class SimpleUseCaseFactory implements ObjectProvider<SimpleUseCase> {
    public static SimpleUseCase create(LifecycleOwner lifecycleOwner, SimpleViewModel viewModel, ThemeViewModel themeViewModel) {
        // Each call builds a new use case through the module and passes it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(UseCaseModule.provideSimpleUseCase(lifecycleOwner, viewModel, themeViewModel));
    }
}
