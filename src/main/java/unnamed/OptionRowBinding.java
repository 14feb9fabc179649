/*
 * Holds the views of one finite-setting row and fills them from its item. The activity, item and
 * row-visibility setters each store their value and call changed(). apply then writes the title
 * and, through watch slots 0 and 1, the active value label and the description, and shows or hides
 * the child container. The left and right buttons step the item's value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pl.galnovex.cbui.map.ui.mvvm.cb.CbRadioSettingsActivity;
import pl.galnovex.cbui.radio.settings.FiniteSetting;

/**
 * Binding of cb_finite_setting: a setting with a few values, its title, current value and
 * description, buttons stepping left and right, and the container of its child settings.
 */
public abstract class OptionRowBinding extends LiveBinding {
    public final TextView title;
    public final TextView value;
    public final TextView description;
    public final View left;
    public final View right;
    public final LinearLayout optionsContainer;
    protected CbRadioSettingsActivity activity;
    protected FiniteSetting<?> item;
    protected Boolean rowVisible;

    protected OptionRowBinding(DataBindingComponent component, View root) {
        // The 2 matches the two watch slots, 0 and 1, that apply uses.
        super(component, root, 2);
        title = root.findViewById(R.id.settingTitle);
        value = root.findViewById(R.id.settingValue);
        description = root.findViewById(R.id.settingDescription);
        left = root.findViewById(R.id.settingLeft);
        right = root.findViewById(R.id.settingRight);
        optionsContainer = root.findViewById(R.id.optionsContainer);
        // A click before setItem does nothing, because item is still null.
        left.setOnClickListener(v -> {
            if (item != null) item.selectLeft(v.getContext());
        });
        right.setOnClickListener(v -> {
            if (item != null) item.selectRight(v.getContext());
        });
    }

    public static OptionRowBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and a null binding component.
        return new CbFiniteSettingBindingImpl(null, inflater.inflate(R.layout.cb_finite_setting, null, false));
    }

    public void setActivity(CbRadioSettingsActivity activity) {
        this.activity = activity;
        changed();
    }

    public void setItem(FiniteSetting<?> item) {
        this.item = item;
        changed();
    }

    /** Shows or hides the child settings. */
    public void setRowVisible(Boolean visible) {
        rowVisible = visible;
        changed();
    }

    @Override
    protected void apply() {
        // With no item, the title is empty and both watched values get null.
        title.setText(item == null ? "" : item.getTitle());
        value.setText(watch(0, item == null ? null : item.getActiveItemLabelData()));
        description.setText(watch(1, item == null ? null : item.getDescription()));
        // A null rowVisible goes to isTrue as it is.
        show(optionsContainer, isTrue(rowVisible));
    }
}
