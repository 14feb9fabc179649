/*
 * Base ViewModelProvider.Factory that keeps the ProviderRegistry it is constructed with in a
 * public, reassignable field.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public abstract class AbstractViewModelFactory implements ViewModelProvider.Factory {

    public ProviderRegistry viewModel;

    public AbstractViewModelFactory(ProviderRegistry viewModel) {
        this.viewModel = viewModel;
    }
}
