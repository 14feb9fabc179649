/*
 * Base class for search result items offered as menu actions, holding a fixed item type,
 * timestamp, search mode, two text lines and an enabled flag. The menu contract maps onto these
 * values: getId returns line1, getTitle returns line2, and isSelectable returns the enabled flag.
 * isEnabled, onInit and canHandle keep the MenuAction defaults.
 */
package unnamed;

import pl.galnovex.common.androidauto.models.SearchViewModel;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractSearchItem implements MenuAction {

    public final int itemType;
    public final long timestamp;

    public final SearchViewModel.SearchMode mode;

    public final String line1;
    public final String line2;

    public final boolean enabled;

    public AbstractSearchItem(
            final int itemType,
            final long timestamp,
            final SearchViewModel.SearchMode mode,
            final String line1,
            final String line2,
            final boolean enabled
    ) {
        // mode, line1 and line2 are required, and a null for any of them throws from the Kotlin
        // null check; itemType, timestamp and enabled are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(line1, "line1");
        Intrinsics.checkNotNullParameter(line2, "line2");

        this.itemType = itemType;
        this.timestamp = timestamp;
        this.mode = mode;
        this.line1 = line1;
        this.line2 = line2;
        this.enabled = enabled;
    }

    @Override
    public void onInit(SearchViewModel searchContext) {
        MenuAction.super.onInit(searchContext);
    }

    @Override
    public void detach(SearchViewModel searchContext, SearchRepository searchRepository) {
        Intrinsics.checkNotNullParameter(searchContext, "search");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public boolean canHandle() {
        return MenuAction.super.canHandle();
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * The id is the first text line, so two items whose line1 is the same also share an id.
     */
    @Override
    public String getId() {
        return line1;
    }

    @Override
    public String getTitle() {
        return line2;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean isSelectable() {
        // Selectability follows the constructor flag, while isEnabled below still answers with the
        // MenuAction default.
        return enabled;
    }

    @Override
    public boolean isEnabled() {
        return MenuAction.super.isEnabled();
    }
}
