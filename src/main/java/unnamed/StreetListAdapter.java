/*
 * List adapter for street search results that treats two special info rows as labels rather than
 * selectable streets. getStreetType classifies a row by its raw first line, and isItemEnabled
 * allows selection only of regular streets. Match highlighting also uses navigation info taken
 * from the owning activity.
 */
package unnamed;

import android.text.Spannable;

import java.util.List;

import pl.galnovex.common.address.activity.AsyncSearchableListActivity;
import pl.galnovex.common.jni.poi.POIAddressViewModel;
import pl.galnovex.common.util.adapter.DefaultListItem;

public class StreetListAdapter<T extends DefaultListItem> extends FilterableListAdapter<T> {

    public AsyncSearchableListActivity activity;

    public StreetListAdapter(AsyncSearchableListActivity activity, List<T> streetList) {
        super(streetList);
        this.activity = activity;
    }

    @Override
    public boolean isItemEnabled(int position) {
        return getStreetType(position) == StreetType.RegularStreet;
    }

    /**
     * Anything that is not a special info POI address item counts as a regular street. That
     * includes a special item whose first line matches neither marker.
     */
    public StreetType getStreetType(int position) {
        DefaultListItem item = (DefaultListItem) getItem(position);
        if (item instanceof POIAddressViewModel) {
            POIAddressViewModel viewModel = (POIAddressViewModel) item;
            if (viewModel.isSpecialInfoItem()) {
                // Exact, case-sensitive comparison of the raw first line against the two marker
                // keys as they stand.
                if (viewModel.firstLineRaw().equals("M_S_EXTENDED_STREETS")) {
                    return StreetType.LabelExtendedStreet;
                } else if (viewModel.firstLineRaw().equals("M_S_NO_EXECT_STREET")) {
                    return StreetType.LabelNoExectStreet;
                }
            }
        }
        return StreetType.RegularStreet;
    }

    @Override
    public void applySpans(Spannable spannable, String query, String word) {
        // The activity's navigation info is passed to the highlighter together with the query, the
        // word and the adapter's accent color.
        String info = activity.getNavigationInfo();
        QueryHighlighter.INSTANCE.highlight(spannable, info, query, word, getAccentColor());
    }

    public enum StreetType {
        RegularStreet(0), LabelExtendedStreet(1), LabelNoExectStreet(2);

        int id;

        StreetType(int type) {
            id = type;
        }

        /**
         * Returns a new array on each call, listing the constants in declaration order.
         */
        public static StreetType[] all() {
            return new StreetType[]{RegularStreet, LabelExtendedStreet, LabelNoExectStreet};
        }

    }
}
