/*
 * Setters store the activity, setting and child visibility, and each calls changed so the views
 * can be filled again by apply. The row's click flips the bound setting through toggle.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pl.galnovex.cbui.map.ui.mvvm.cb.CbRadioSettingsActivity;

/**
 * Binding of cb_clickable_setting: an on/off setting's title, description and check box (a click
 * on the row flips it), and the container of its child settings.
 */
public abstract class CheckboxRowBinding extends LiveBinding {
    public final TextView title;
    public final TextView description;
    public final CheckBox checkbox;
    public final LinearLayout optionsContainer;
    protected CbRadioSettingsActivity activity;
    protected CheckboxSetting item;
    protected Boolean rowVisible;

    protected CheckboxRowBinding(DataBindingComponent component, View root) {
        // The 2 matches the two watch slots apply uses, 0 for the description and 1 for the
        // checked state.
        super(component, root, 2);
        title = root.findViewById(R.id.settingTitle);
        description = root.findViewById(R.id.settingDescription);
        checkbox = root.findViewById(R.id.settingCheckbox);
        optionsContainer = root.findViewById(R.id.optionsContainer);
        // A click before setItem does nothing, because there is no setting to flip yet.
        root.findViewById(R.id.settingRow).setOnClickListener(v -> {
            if (item != null) item.toggle();
        });
    }

    /**
     * The layout is inflated with no parent and a null binding component.
     */
    public static CheckboxRowBinding inflate(LayoutInflater inflater) {
        return new CbClickableSettingBindingImpl(null, inflater.inflate(R.layout.cb_clickable_setting, null, false));
    }

    public void setActivity(CbRadioSettingsActivity activity) {
        this.activity = activity;
        changed();
    }

    public void setItem(CheckboxSetting item) {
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
        // With no item the title is empty, and the description and checked values passed on are
        // null.
        title.setText(item == null ? "" : item.getTitle());
        description.setText(watch(0, item == null ? null : item.getDescription()));
        checkbox.setChecked(isTrue(watch(1, item == null ? null : item.getChecked())));
        // rowVisible starts null and goes through isTrue, like the checked value.
        show(optionsContainer, isTrue(rowVisible));
    }
}
