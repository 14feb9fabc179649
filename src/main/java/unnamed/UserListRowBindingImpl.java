package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The user_list_row layout bound as UserItemBinding says.
 */
public class UserListRowBindingImpl extends UserItemBinding {
    public UserListRowBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
