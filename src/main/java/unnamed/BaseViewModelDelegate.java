/*
 * Base binder with a fixed count of five that inflates an options item binding; subclasses supply
 * the rest of ViewBinder2 for their view model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseViewModelDelegate<VM extends TextViewModel> implements ViewBinder2<OptionsItemBinding, VM> {

    @Override
    public int count() {
        return 5;
    }

    @Override
    public OptionsItemBinding createBinding(ViewGroup parent) {
        // Passing false leaves attaching the view to the caller, while parent still supplies the
        // layout parameters.
        return OptionsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
