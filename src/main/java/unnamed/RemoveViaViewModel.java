package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the remove-via dialog: the primary action removes the via point at the index the
 * dialog was opened with (as the old RemoveViaDialog's confirm button), the secondary one only
 * closes. Either way the import result turns true, which closes the dialog.
 */
public final class RemoveViaViewModel extends ViewModel {

    private final MutableLiveData<Boolean> importResult = new MutableLiveData<>();

    private Integer viaIndex;

    public final LiveData<Boolean> getImportResult() {
        return importResult;
    }

    public final void setViaIndex(Integer viaIndex) {
        this.viaIndex = viaIndex;
    }

    public final void onPrimaryAction() {
        if (viaIndex != null) {
            EventBus2.getInstance().post(new RemoveViaPointTask(viaIndex));
        }
        importResult.setValue(true);
    }

    public final void onSecondaryAction() {
        importResult.setValue(true);
    }
}
