/*
 * Backs the blockades option. The selection starts from the blockade manager's flag, read once at
 * construction. A toggle only emits a one-shot event for the view. The manager is switched only
 * when setSelected is later called.
 */
package pl.galnovex.common.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.SelectableOptionWithSubtitleViewModel;

import unnamed.ProviderRegistry;
import unnamed.BlockadeManager;
import unnamed.Event;
import unnamed.ResourceAccessor;

public class BlockadeViewModel extends SelectableOptionWithSubtitleViewModel {

    /**
     * Each toggle posts a new Event object wrapping true, so observers receive a fresh value even
     * when consecutive values are equal.
     */
    private MutableLiveData<Event<Boolean>> selectedState = new MutableLiveData<>();

    private final BlockadeManager blockadeManager;

    public BlockadeViewModel(BlockadeManager blockadeManager, ResourceAccessor resourceProvider, ProviderRegistry appSchedulers) {
        super(resourceProvider.getString(R.string.s_m_segment_blocks),
                resourceProvider.getString(R.string.options_blockade_description),
                resourceProvider.getString(R.string.options_blockade_selected_state),
                resourceProvider.getString(R.string.options_blockade_unselected_state),
                blockadeManager.isEnabled(),
                appSchedulers);
        this.blockadeManager = blockadeManager;
    }

    @Override public void toggle() {
        selectedState.setValue(new Event<>(true));
    }

    @Override public void setSelected(boolean selected) {
        // The base state is updated before the manager, so the displayed selection has already
        // changed if setEnabled throws.
        super.setSelected(selected);
        blockadeManager.setEnabled(selected);
    }

    public void reloadBlockades() {
        blockadeManager.reload();
    }

    public LiveData<Event<Boolean>> getSelectedState() {
        return selectedState;
    }
}
