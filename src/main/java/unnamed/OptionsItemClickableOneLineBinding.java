/*
 * Binds one clickable row to a NavigationViewModel. The title comes from the row's packageName
 * LiveData and the enabled state from its enabled LiveData. Both are observed in slots 0 and 1, so
 * a change to either marks the binding dirty and rebinds it. Setting the listener also forces a
 * rebind. A click goes to the row's source.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of options_item_clickable_one_line: the row shows its item's title and enabled state,
 * and a click is the item's click.
 */
public class OptionsItemClickableOneLineBinding extends OptionsItemClickableBinding {
    public final View rootView;
    public final TextView titleView;
    private boolean dirty = true;

    public OptionsItemClickableOneLineBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views, the root and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private OptionsItemClickableOneLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        this.rootView.setOnClickListener(v -> {
            // The listener is read at click time. A click before any listener is set is ignored.
            NavigationViewModel row = listener;
            if (row != null) {
                row.source.onClick();
            }
        });
        invalidateAll();
    }

    @Override
    public void setListener(NavigationViewModel listener) {
        this.listener = listener;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed change just marks the whole row dirty, and returning true asks for a
        // rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The dirty flag is checked and cleared under the lock; the views are then set outside it.
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        NavigationViewModel row = listener;
        // Registration follows the current row. A null row drops both observers.
        updateLiveDataRegistration(0, row != null ? row.packageName : null);
        updateLiveDataRegistration(1, row != null ? row.enabled : null);
        titleView.setText(row != null ? row.packageName.getValue() : null);
        Boolean enabled = row != null ? row.enabled.getValue() : null;
        // A missing enabled value leaves the row enabled.
        rootView.setEnabled(enabled == null || enabled);
    }
}
