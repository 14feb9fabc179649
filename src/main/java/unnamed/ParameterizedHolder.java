package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * U must implement both ItemCollection and FlowProvider; pairs one details row's view model with
 * the lifecycle owner its binding observes it with.
 */
public class ParameterizedHolder<U extends ItemCollection & FlowProvider> {
    public final LifecycleOwner lifecycleOwner;
    public final SettingsItemViewModel<U> viewModel;

    public ParameterizedHolder(LifecycleOwner lifecycleOwner, SettingsItemViewModel<U> viewModel) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    public SettingsItemViewModel<U> getViewModel() {
        return viewModel;
    }
}
