package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface MenuAction {
    default void onInit(MenuViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "");
    }

    default boolean canHandle() {
        return true;
    }

    default boolean isEnabled() {
        return true;
    }

    String getTitle();

    void attach(MenuViewModel vm, SearchRepository sr);
    boolean isSelectable();
    String getId();
    void onSelect(MenuViewModel vm, MenuViewModel.Selection selection);
    void detach(MenuViewModel vm, SearchRepository sr);
}
