/*
 * Contract for an entry that acts on a SearchViewModel. Implementations supply title, id and
 * selectability, attach to and detach from a view model and search repository, and react to a
 * selection. By default an action can handle and is enabled, and onInit does nothing beyond
 * throwing NullPointerException for a null view model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.androidauto.models.SearchViewModel;

public interface MenuAction {
    default void onInit(SearchViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "");
    }

    default boolean canHandle() {
        return true;
    }

    default boolean isEnabled() {
        return true;
    }

    String getTitle();

    void attach(SearchViewModel vm, SearchRepository sr);
    boolean isSelectable();
    String getId();
    void onSelect(SearchViewModel vm, SearchViewModel.ListItemClickOperation selection);
    void detach(SearchViewModel vm, SearchRepository sr);
}
