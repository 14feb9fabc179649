/*
 * Holds the name and full name inputs of the edit_channel_dialog layout, looked up once when the
 * binding is built; inflate is the way to get one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of edit_channel_dialog: the channel's name and full name inputs.
 */
public abstract class ChannelDialogBinding extends LiveBinding {
    public final EditText nameInput;
    public final EditText fullNameInput;

    protected ChannelDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        nameInput = root.findViewById(R.id.nameInput);
        fullNameInput = root.findViewById(R.id.fullNameInput);
    }

    /**
     * Inflates with no parent and with attachToRoot false, so the caller decides where the root
     * view goes; no DataBindingComponent is passed.
     */
    public static ChannelDialogBinding inflate(LayoutInflater inflater) {
        return new EditChannelDialogBindingImpl(null, inflater.inflate(R.layout.edit_channel_dialog, null, false));
    }

    @Override
    protected void apply() {
    }
}
