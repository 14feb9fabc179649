/*
 * Offers phone contacts under a number field as the user types. The Filter runs find on its worker
 * thread to query the contacts provider with the typed text, then publishResults swaps in the
 * found list and the query text on the main thread and redraws. getView fills each row from the
 * mapped fields, and highlight bolds the first case-insensitive occurrence of the query. Choosing
 * a row puts the raw number into the field through convertResultToString.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Phone contacts matching the typed text, for a number field. Each row shows the fields in from[i]
 * in the view with id to[i]; the text is drawn in color and the typed part in colorBold, bold.
 */
public class ContactSuggestionAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final int layoutRes;
    private final ContactField[] from;
    private final int[] to;
    private final int color;
    private final int colorBold;
    /**
     * Replaced whole by publishResults and never changed in place; it starts empty, so getCount is
     * 0 before the first filtering.
     */
    private List<ContactSuggestion> items = Collections.emptyList();
    /**
     * The text of the last published filtering, written together with items, so the highlight
     * always matches the search that produced the rows shown.
     */
    private String query = "";

    public ContactSuggestionAdapter(Context context, int layoutRes, ContactField[] from, int[] to, int color, int colorBold) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.from = from;
        this.to = to;
        this.color = color;
        this.colorBold = colorBold;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContactSuggestion getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change from one filtering to the next.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled as it is; from and to must describe views of this same row
        // layout.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ContactSuggestion item = getItem(position);
        // Runs to the shorter of the two arrays, so an extra field or an extra view id is skipped
        // instead of overrunning.
        for (int i = 0; i < from.length && i < to.length; i++) {
            TextView text = view.findViewById(to[i]);
            if (text != null) {
                // Every field other than NAME shows the formatted number; a null name or number is
                // drawn as empty text.
                String value = from[i] == ContactField.NAME ? item.getName() : ContactSuggestion.format(item.getNumber());
                text.setText(highlight(value == null ? "" : value));
            }
        }
        return view;
    }

    private CharSequence highlight(String value) {
        SpannableString text = new SpannableString(value);
        // The base color covers the whole value, an empty value included (a zero-length span).
        text.setSpan(new ForegroundColorSpan(color), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Matched letter by letter ignoring case: lower-casing may lengthen the text ("İ" gives two chars).
        int start = -1;
        // Stops at the first match, or once the rest of the value is shorter than the query; an
        // empty query never matches. Example: value "Anna Nowak" with query "no" tests offsets 0
        // to 5 and stops at 5, so "No" turns bold.
        for (int i = 0; !query.isEmpty() && start < 0 && i + query.length() <= value.length(); i++) {
            if (value.regionMatches(true, i, query, 0, query.length())) {
                start = i;
            }
        }
        if (start >= 0) {
            // The end stays within the value because the loop only accepts a start with the whole
            // query length left after it.
            int end = start + query.length();
            text.setSpan(new ForegroundColorSpan(colorBold), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Reads the contacts on the filter thread; without the contacts permission nothing is offered.
     */
    private List<ContactSuggestion> find(String typed) {
        List<ContactSuggestion> found = new ArrayList<>();
        // The typed text is encoded into the last path segment of the phone filter URI, so spaces
        // and "+" reach the provider as typed.
        Uri uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, Uri.encode(typed));
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor even when reading throws; a null cursor is allowed
        // there and leaves the list empty.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is the display name and column 1 the number, in the order of the
                // columns array.
                found.add(new ContactSuggestion(cursor.getString(0), cursor.getString(1)));
            }
        } catch (SecurityException e) {
            // Without the permission the query throws; any rows already read are dropped and the
            // dropdown offers nothing.
            return Collections.emptyList();
        }
        return found;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null or empty constraint clears the list without querying the provider.
                List<ContactSuggestion> found = constraint == null || constraint.length() == 0
                        ? Collections.<ContactSuggestion>emptyList() : find(constraint.toString());
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // query and items are set together on the main thread, so a row is never drawn
                // with the highlight of another search.
                query = constraint == null ? "" : constraint.toString();
                // A null values field gives an empty list instead of a null one, so getCount stays
                // callable.
                items = results.values == null ? Collections.<ContactSuggestion>emptyList() : (List<ContactSuggestion>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The field gets the number as stored, not the formatted form that the row shows.
                return ((ContactSuggestion) resultValue).getNumber();
            }
        };
    }
}
