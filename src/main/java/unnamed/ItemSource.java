package unnamed;

import io.reactivex.Observable;

/**
 * The lane assistant's data as LaneAssistantPresenter reads it: whether it is on, whether the
 * lanes are given in reverse order, the lane groups and the text shown with them.
 */
public interface ItemSource {
    Observable<Boolean> observeEnabled();

    Observable<Boolean> observeReversed();

    Observable<TileGroupList> observeSelections();

    Observable<String> observeSearchQuery();
}
