package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * U must implement both ItemCollection and FlowProvider; construction only forwards to BaseHolder.
 */
public class ParameterizedHolder<U extends ItemCollection & FlowProvider> extends BaseHolder {

    public ParameterizedHolder(LifecycleOwner lifecycleOwner, PlaybackViewModel<U> viewModel) {
        super(lifecycleOwner, viewModel);
    }
}
