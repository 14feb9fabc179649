/*
 * Base binder for picker view models that inflates the clickable options item layout, without
 * attaching it to the parent, and reports a fixed count of three.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BindingAdapterDelegate<VM extends PickerViewModel> implements ViewBinder2<OptionsItemClickableBinding3, VM> {
    @Override
    public int count() {
        return 3;
    }

    @Override
    public OptionsItemClickableBinding3 createBinding(ViewGroup viewGroup) {
        return OptionsItemClickableBinding3.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }
}
