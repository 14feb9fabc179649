/*
 * A data binding for the map data update dialog. mapBindings finds eleven views: the root
 * FrameLayout and ten others, which go to the base in slot order. They are two buttons, a switch,
 * a radio group, two radio buttons and four text views. Every view's tag is cleared and a first
 * rebind is requested. The theme and data view models are only stored, and executeBindings only
 * clears the dirty flag, so text, checked state and clicks must be handled by whoever uses the
 * base's view fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of dialog_map_data_update: maps the views its base holds; the layout binds no
 * expressions, so the variables are only kept.
 */
public class DialogMapDataUpdateBinding extends DataBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdsMap = null;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public DialogMapDataUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: the root at 0 and ten views at 1 to 10, whose order must match the
        // base constructor's parameters.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsMap));
    }

    public DialogMapDataUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's type, so a change of view type in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[1],
                (MaterialButton) bindings[2],
                (SwitchMaterial) bindings[3],
                (RadioGroup) bindings[4],
                (MaterialRadioButton) bindings[5],
                (MaterialTextView) bindings[6],
                (MaterialRadioButton) bindings[7],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[10]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Clearing each tag leaves it free for other code, such as listeners that keep state in a
        // tag.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.switchToggle.setTag(null);
        this.optionsRadioGroup.setTag(null);
        this.firstRadioButton.setTag(null);
        this.titleText.setTag(null);
        this.secondRadioButton.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // This requests the first rebind, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag shares this lock with hasPendingBindings and executeBindings, so setting and
        // clearing do not interleave.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setThemeViewModel(ThemeViewModel viewModel) {
        // The theme model is stored without a rebind request, so it does not restyle the dialog.
        this.viewModel = viewModel;
    }

    @Override
    public void setViewModel(MapDataUpdateViewModel dataModel) {
        // The update model is only stored; no radio button, switch or text view reads it here.
        this.dataModel = dataModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setVariable cannot set either model.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change in either model never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared, which marks the bindings done without updating any view.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
