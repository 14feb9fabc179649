package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The more_list_row layout bound as ChannelHeaderBinding says.
 */
public class MoreListRowBindingImpl extends ChannelHeaderBinding {
    public MoreListRowBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
