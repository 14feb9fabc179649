/*
 * Binds the channel_list_row views. Each setter stores one value and calls changed(), and apply()
 * writes all the stored values to the views at once, so the setters can be called in any order.
 * The view model, theme view model and channel feed the row too. Only the channel's type is read
 * here, to decide about the users button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;

/**
 * Binding of channel_list_row: one channel's label and user count in its colour, marked when
 * selected or active, dimmed when hidden, with the tools (close, remove, hide or show) and the
 * users button.
 */
public abstract class ChannelItemBinding extends LiveBinding {
    public final View itemLayout;
    public final TextView labelText;
    public final TextView levelText;
    public final View separator;
    public final View tools;
    public final View closeButton;
    public final View removeButton;
    public final View hideButton;
    public final View toggleHideButton;
    public final View usersButton;
    protected CbRadioViewModel viewModel;
    protected ThemeViewModel themeViewModel;
    protected RadioChannel channel;
    protected boolean selected;
    protected boolean active;
    /**
     * level is a count shown as text. Zero or below shows an empty field instead of the number.
     */
    protected int level;
    protected String label;
    /**
     * A colour of 0 is taken to mean none was set.
     */
    protected int color;
    protected boolean showSeparator;
    protected boolean hidden;
    protected boolean toolsVisible;

    protected ChannelItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        itemLayout = root.findViewById(R.id.itemLayout);
        labelText = root.findViewById(R.id.channelLabel);
        levelText = root.findViewById(R.id.channelLevel);
        separator = root.findViewById(R.id.channelSeparator);
        tools = root.findViewById(R.id.channelTools);
        closeButton = root.findViewById(R.id.closeButton);
        removeButton = root.findViewById(R.id.removeButton);
        hideButton = root.findViewById(R.id.hideButton);
        toggleHideButton = root.findViewById(R.id.toggleHideButton);
        usersButton = root.findViewById(R.id.usersButton);
    }

    public void setViewModel(CbRadioViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        changed();
    }

    public void setChannel(RadioChannel channel) {
        this.channel = channel;
        changed();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        changed();
    }

    public void setActive(boolean active) {
        this.active = active;
        changed();
    }

    public void setLevel(int level) {
        this.level = level;
        changed();
    }

    public void setLabel(String label) {
        this.label = label;
        changed();
    }

    public void setColor(int color) {
        this.color = color;
        changed();
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
        changed();
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        changed();
    }

    public void setToolsVisible(boolean toolsVisible) {
        this.toolsVisible = toolsVisible;
        changed();
    }

    @Override
    protected void apply() {
        labelText.setText(label);
        // With color 0 the label keeps whatever text colour the TextView already has, which may be
        // a colour an earlier apply set.
        if (color != 0) {
            labelText.setTextColor(color);
        }
        // For example, level 3 shows "3", while level 0 or -1 shows an empty string.
        levelText.setText(level > 0 ? String.valueOf(level) : "");
        // Selected and active map to two separate view states, so a row can be selected, active,
        // both or neither.
        itemLayout.setSelected(selected);
        itemLayout.setActivated(active);
        // A hidden row is drawn at half opacity, but it is still laid out and can still be
        // clicked.
        itemLayout.setAlpha(hidden ? 0.5f : 1f);
        show(separator, showSeparator);
        show(tools, toolsVisible);
        // hideButton and toggleHideButton always get opposite flags, so exactly one of the two is
        // passed true.
        show(hideButton, !hidden);
        show(toggleHideButton, hidden);
        // A null channel, or one that is not RadioChannel.Named, gets false here.
        show(usersButton, channel instanceof RadioChannel.Named);
    }
}
