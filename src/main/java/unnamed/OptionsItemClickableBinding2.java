/*
 * Abstract data-binding class for the options_item_clickable_two_lines layout, with the concrete
 * binding produced by ViewDataBinding.inflateInternal from that layout id. The three-argument
 * inflate delegates to the four-argument one, using DataBindingUtil's default component.
 * Subclasses implement bindData for a BaseThemedViewModel.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;

public abstract class OptionsItemClickableBinding2 extends ViewDataBinding {
    public static OptionsItemClickableBinding2 inflate(LayoutInflater inflater, ViewGroup viewGroup,
                                                       boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the binding with the given binding component, passed as a plain Object.
     */
    @Deprecated
    public static OptionsItemClickableBinding2 inflate(LayoutInflater inflater, ViewGroup viewGroup,
                                                       boolean attachToParent, Object component) {
        // The cast assumes the binding generated for this layout extends this class.
        return (OptionsItemClickableBinding2) ViewDataBinding.inflateInternal(inflater,
            R.layout.options_item_clickable_two_lines, viewGroup, attachToParent, component);
    }

    @SuppressWarnings("PMD.BooleanGetMethodName")
    public OptionsItemClickableBinding2(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void bindData(BaseThemedViewModel model);

    /**
     * Holds a BaseThemedViewModel for the binding.
     */
    public BaseThemedViewModel dataBinding;
}
