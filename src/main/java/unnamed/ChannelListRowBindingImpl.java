package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The channel_list_row layout bound as ChannelItemBinding says.
 */
public class ChannelListRowBindingImpl extends ChannelItemBinding {
    public ChannelListRowBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
