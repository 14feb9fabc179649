package unnamed;

/**
 * This only forwards its three constructor arguments to BaseViewModel.
 */
public class ParentHandler extends BaseViewModel {

    public ParentHandler(LifecycleHost lifecycleHost, ViewModel2 viewModel, ThemeViewModel themeViewModel) {
        super(lifecycleHost, viewModel, themeViewModel);
    }
}
