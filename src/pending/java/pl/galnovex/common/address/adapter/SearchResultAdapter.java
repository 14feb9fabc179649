/*
 * Search result adapter that marks two special informational POI rows as label types and leaves
 * every other row a regular, selectable street. It highlights text using the owning activity's
 * current search query.
 */
package pl.galnovex.common.address.adapter;

import android.text.Spannable;

import java.util.List;

import pl.galnovex.common.address.activity.AsyncSearchableListActivity;
import pl.galnovex.common.jni.poi.POIAddressViewModel;
import pl.galnovex.common.util.adapter.DefaultListItem;

import unnamed.ListItemAdapter;
import unnamed.TextHighlighter;

public class SearchResultAdapter<T extends DefaultListItem> extends ListItemAdapter<T> {
	public SearchResultAdapter(AsyncSearchableListActivity activity, List<T> list) {
		super(list);
		this.activity = activity;
	}

	/**
	 * Only POIAddressViewModel items flagged as special info whose raw first line equals one of
	 * the two keys become labels. Any other special item, or any other item type, stays
	 * RegularStreet and therefore remains selectable.
	 */
	public SearchResultAdapter.ViewType getViewType(int position) {
		SearchResultAdapter.ViewType res = ViewType.RegularStreet;

		DefaultListItem che = (DefaultListItem) getListItem(position);
		if(che instanceof POIAddressViewModel) {
			POIAddressViewModel item = (POIAddressViewModel) che;

			if(item.isSpecialInfoItem()) {
				if (item.firstLineRaw().equals("M_S_EXTENDED_STREETS")) {
					res = ViewType.LabelExtendedStreet;
				} else if (item.firstLineRaw().equals("M_S_NO_EXECT_STREET")) {
					res = ViewType.LabelNoExectStreet;
				}
			}
		}

		return res;
	}

	@Override
	public boolean isItemSelectable(int position) {
		return getViewType(position) == ViewType.RegularStreet;
	}

	@Override
	public void highlightText(Spannable word, String stringToSubstring, String stringToSubstringComparing) {
		// The query is read on every call, so highlighting follows whatever the activity holds at
		// bind time.
		String queryToShow = this.activity.getSearchQuery();
		TextHighlighter.Companion.highlight(word, queryToShow, stringToSubstring, stringToSubstringComparing, getHighlightStyle());
	}

	public enum ViewType {
		/**
		 * The ids run 0, 1 and 2 in declaration order.
		 */
		RegularStreet(0),
		LabelExtendedStreet(1),
		LabelNoExectStreet(2);

		public int id;

		ViewType(int id) {
			this.id = id;
		}

	}

	public AsyncSearchableListActivity activity;
}
