package unnamed;

public final class ThemedViewModel extends PickerViewModel {
    public ThemedViewModel(LifecycleOwner lifecycleOwner, PickerItemsViewModel viewModel, ThemeViewModel themeViewModel) {
        Preconditions6.checkParameterNotNull(lifecycleOwner, "lifecycleOwner");
        Preconditions6.checkParameterNotNull(viewModel, "viewModel");
        Preconditions6.checkParameterNotNull(themeViewModel, "themeViewModel");
        super(lifecycleOwner, viewModel, themeViewModel);
    }
}
