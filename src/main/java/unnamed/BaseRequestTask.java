/*
 * Subclasses PickerViewModel without adding behaviour, passing all three constructor arguments
 * unchanged to the superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class BaseRequestTask extends PickerViewModel
{
    public BaseRequestTask( LifecycleOwner lifecycleOwner, Handler2 networkDownService, ThemeViewModel viewModel )
    {
        super( lifecycleOwner, networkDownService, viewModel );
    }
}
