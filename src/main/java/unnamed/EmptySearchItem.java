package unnamed;

import pl.galnovex.common.androidauto.models.SearchViewModel;

/**
 * The row of a car search with no mode: it shows its lines and does nothing when picked.
 */
public final class EmptySearchItem extends AbstractSearchItem {

    public EmptySearchItem(int id, SearchViewModel.SearchMode mode, String firstLine, String secondLine, boolean enabled) {
        super(id, 0L, mode, firstLine, secondLine, enabled);
    }

    @Override
    public void attach(SearchViewModel vm, SearchRepository searchRepository) {
    }

    @Override
    public void onSelect(SearchViewModel vm, SearchViewModel.ListItemClickOperation operation) {
    }
}
