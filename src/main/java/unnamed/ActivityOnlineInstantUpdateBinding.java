/*
 * Turns a LicenseDialogViewModel into the dialog's views. bindItem wires the two buttons and the
 * box to the model and invalidates the binding. Each binding pass then registers the model's three
 * LiveData values in local field slots 0 to 2 and copies them into the title, the message and the
 * box. A change in any of them comes back through onFieldChange, which marks the binding dirty so
 * the base schedules the next pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import pl.galnovex.common.component.FitTextButton;

/**
 * Binding of activity_online_instant_update: maps the views its base holds and shows the model's
 * title and message. The first button answers yes (showDialog), the second no (hideDialog), and the
 * box shows and sets the model's visible flag that goes with the answer.
 */
public class ActivityOnlineInstantUpdateBinding extends FavoriteItemBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdsMap = null;
    public long dirtyFlags = -1L;

    public ActivityOnlineInstantUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // Six mapped views: the root at index 0 and the five views the base takes at indices 1 to
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }

    public ActivityOnlineInstantUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each LiveData slot that executeBindings registers.
        super(bindingComponent, root, 3,
                (FitTextButton) bindings[1],
                (FitTextButton) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (CheckBox) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.selectionBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public void bindItem(LicenseDialogViewModel item) {
        this.item = item;
        // The lambdas capture this call's item, so a later bindItem replaces all three listeners.
        firstButton.setOnClickListener(v -> item.showDialog());
        secondButton.setOnClickListener(v -> item.hideDialog());
        selectionBox.setOnCheckedChangeListener((box, checked) -> item.setVisible(checked));
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Returning true tells the base that the change matters, whatever the slot or field id.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Before any bindItem, a pass only clears the flag.
        if (item != null) {
            updateLiveDataRegistration(0, item.getTitle());
            updateLiveDataRegistration(1, item.getMessage());
            // The base observes these values only while a lifecycle owner is set on the binding.
            updateLiveDataRegistration(2, item.getVisible());
            titleView.setText(item.getTitle().getValue());
            subtitleView.setText(item.getMessage().getValue());
            // A null visible value shows the box unchecked.
            selectionBox.setChecked(Boolean.TRUE.equals(item.getVisible().getValue()));
        }
    }
}
