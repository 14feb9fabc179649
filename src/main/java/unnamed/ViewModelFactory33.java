/*
 * Factory that builds only MapScale3DThirdItem, passing it the three injected dependencies plus
 * the inherited viewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory33 extends AbstractViewModelFactory {
    public final ResourceAccessor tariffCounterSessionResultRepository;
    public final NavigationActions tariffSelectionNavigationDispatcher;
    public final DriveScale3DSetting2 tariffCounterSession;


    public ViewModelFactory33(ProviderRegistry providerRegistry, ResourceAccessor tariffCounterSessionSessionRepository,
                           NavigationActions tariffSelectionNavigationDispatcher, DriveScale3DSetting2 tariffCounterSession) {
        super(providerRegistry);
        this.tariffCounterSessionResultRepository = tariffCounterSessionSessionRepository;
        this.tariffSelectionNavigationDispatcher = tariffSelectionNavigationDispatcher;
        this.tariffCounterSession = tariffCounterSession;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        // isAssignableFrom also accepts any supertype, so a request for ViewModel.class also
        // yields a MapScale3DThirdItem. Every unrelated class throws IllegalArgumentException.
        if (aClass.isAssignableFrom(MapScale3DThirdItem.class)) {
            return (T) new MapScale3DThirdItem(tariffCounterSessionResultRepository, tariffCounterSession, viewModel, tariffSelectionNavigationDispatcher);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}
