/*
 * Data-binding base for the options row layout with two clickable lines and a value. The static
 * inflate overloads inflate that layout through ViewDataBinding.inflateInternal; the
 * three-argument one passes DataBindingUtil's default component. Subclasses implement setItem to
 * bind a TextViewModel.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;

public abstract class OptionsItemBinding extends ViewDataBinding {
    public TextViewModel mItem;

    public OptionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static OptionsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OptionsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (OptionsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.options_item_clickable_two_lines_with_value, root, attachToRoot, component);
    }

    public abstract void setItem(TextViewModel textView);
}
