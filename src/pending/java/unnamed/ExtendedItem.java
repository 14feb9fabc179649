package unnamed;

public class ExtendedItem extends PickerViewModel {
    /**
     * Adds nothing; every argument goes straight to PickerViewModel.
     */
    public ExtendedItem(LifecycleHost lifecycleOwner,
                        FetchOptions fetchOptions, ThemeViewModel themeViewModel) {
        super(lifecycleOwner, fetchOptions, themeViewModel);
    }
}
