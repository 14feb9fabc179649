package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The cb_user_note_dialog layout bound as UserNoteDialogBinding says.
 */
public class CbUserNoteDialogBindingImpl extends UserNoteDialogBinding {
    public CbUserNoteDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
