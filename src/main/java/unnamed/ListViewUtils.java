package unnamed;

import android.widget.ListView;

/**
 * Helper for ListView scrolling checks.
 */
@Deprecated
public final class ListViewUtils {

    /**
     * @deprecated Use {@link ListView#canScrollList(int)} directly instead.
     */
    @Deprecated
    public static boolean canScroll(ListView listView, int direction) {
        // A negative direction checks upward scrolling, and a positive one checks downward.
        return listView.canScrollList(direction);
    }
}
