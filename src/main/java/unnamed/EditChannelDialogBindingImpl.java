package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The edit_channel_dialog layout bound as ChannelDialogBinding says.
 */
public class EditChannelDialogBindingImpl extends ChannelDialogBinding {
    public EditChannelDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
