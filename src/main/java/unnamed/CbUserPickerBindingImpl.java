package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_user_picker layout bound as UserPickerBinding says.
 */
public class CbUserPickerBindingImpl extends UserPickerBinding {
    public CbUserPickerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
