/*
 * Factory that can build only Query, from the stored repository and the ProviderRegistry the
 * superclass keeps as viewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory42 extends AbstractViewModelFactory {

    public final ResourceAccessor repository;

    public ViewModelFactory42(ProviderRegistry viewModel, ResourceAccessor repository) {
        super(viewModel);
        this.repository = repository;
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True when modelClass is Query or one of its supertypes, such as ViewModel itself. Any
        // other class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(Query.class)) {
            return (T) new Query(repository, viewModel);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}
