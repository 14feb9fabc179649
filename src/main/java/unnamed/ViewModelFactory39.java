/*
 * Factory that builds a NightMapSetting from the repository, the inherited viewModel registry and
 * the two other injected objects.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory39 extends AbstractViewModelFactory {
    public final ContentRepository repository;
    public final NavigationActions sessionStore;
    public final ResourceAccessor navigator;

    public ViewModelFactory39(final ContentRepository repository, final NavigationActions sessionStore, final ResourceAccessor navigator, final ProviderRegistry viewModel) {
        super(viewModel);
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.navigator = navigator;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> cls) {
        // Passes when cls is NightMapSetting or one of its supertypes, so asking for
        // ViewModel.class also yields a new NightMapSetting; any other class throws.
        if (!cls.isAssignableFrom(NightMapSetting.class)) {
            throw new IllegalArgumentException("Unknown View Model class");
        }
        return (T) new NightMapSetting(this.repository, this.viewModel, this.sessionStore, this.navigator);
    }
}
