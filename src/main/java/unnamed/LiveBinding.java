package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Base of the CB screens' bindings: the values a layout shows are read from LiveData registered
 * by field number on every pass, and any change of a value or variable binds the layout again.
 */
public abstract class LiveBinding extends ViewDataBinding {
    private boolean dirty = true;

    protected LiveBinding(DataBindingComponent component, View root, int liveFields) {
        super(component, root, liveFields);
        setRootTag(root);
    }

    /** The current value of the LiveData, watched under the field number. */
    protected final <T> T watch(int field, LiveData<T> data) {
        updateLiveDataRegistration(field, data);
        return data == null ? null : data.getValue();
    }

    /** A variable changed: bind again. */
    protected final void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        apply();
    }

    /** Shows the current values in the views. */
    protected abstract void apply();

    protected static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    protected static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
