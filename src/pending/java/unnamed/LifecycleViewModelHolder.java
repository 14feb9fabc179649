package unnamed;

public final class LifecycleViewModelHolder extends BaseThemedViewModel {
    public LifecycleViewModelHolder(LifecycleOwner lifecycleOwner,
            SettingsDefaultsItem viewModel,
            ThemeViewModel themeViewModel) {
        // The null checks run only after the superclass constructor, which takes viewModel before
        // lifecycleOwner.
        super(viewModel, lifecycleOwner, themeViewModel);
        Preconditions6.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Preconditions6.checkNotNullParameter(viewModel, "viewModel");
        Preconditions6.checkNotNullParameter(themeViewModel, "themeViewModel");
    }
}
