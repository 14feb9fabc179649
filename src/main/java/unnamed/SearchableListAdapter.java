/*
 * A StreetListAdapter for an AsyncSearchableListActivity whose rows, at every position, hide the
 * second line and show the end of the first line.
 */
package unnamed;

import java.util.List;

import pl.galnovex.common.address.activity.AsyncSearchableListActivity;
import pl.galnovex.common.util.adapter.DefaultListItem;

public class SearchableListAdapter<T extends DefaultListItem> extends StreetListAdapter<T> {
    public SearchableListAdapter(AsyncSearchableListActivity asyncSearchableListActivity, List<T> list) {
        super(asyncSearchableListActivity, list);
    }

    @Override
    public boolean shouldShowSecondLine(int i) {
        return false;
    }

    @Override
    public boolean shouldShowFirstLineEnd(int i) {
        return true;
    }
}
