package unnamed;

import androidx.lifecycle.SavedStateHandle;

/**
 * Creates the remove-via dialog's view model; the via index comes from the dialog's arguments, so
 * the saved-state handle is not read.
 */
public final class RemoveViaViewModelFactory implements Creator<RemoveViaViewModel> {

    @Override
    public RemoveViaViewModel create(SavedStateHandle owner) {
        return new RemoveViaViewModel();
    }
}
