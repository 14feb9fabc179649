/*
 * Binds the more_list_row row. Each setter stores its value and calls changed(). apply() then
 * copies the selected flag to the show-hidden button's selected state.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of more_list_row: the row that shows the hidden channels.
 */
public abstract class ChannelHeaderBinding extends LiveBinding {
    public final View showHiddenButton;
    protected ThemeViewModel viewModel;
    protected boolean selected;

    protected ChannelHeaderBinding(DataBindingComponent component, View root) {
        // The 0 passed to LiveBinding is the same value that the other bindings of this document
        // pass.
        super(component, root, 0);
        showHiddenButton = root.findViewById(R.id.showHiddenButton);
    }

    public void setViewModel(ThemeViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        changed();
    }

    @Override
    protected void apply() {
        showHiddenButton.setSelected(selected);
    }
}
