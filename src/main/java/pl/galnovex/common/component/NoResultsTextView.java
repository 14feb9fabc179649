/*
 * Centered placeholder text shown when a list has no results, with 10-pixel padding, 20sp text and
 * the theme's primary text color, passing gray as the fallback.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import pl.galnovex.automapa.R;

import unnamed.ThemeColors2;

public class NoResultsTextView extends TextView {

    public NoResultsTextView(Context context) {
        super(context);

        setText(R.string.list_item_no_results);
        setPadding(10, 10, 10, 10);
        setTextSize(20.0F);
        setGravity(Gravity.CENTER);
        setTextColor(ThemeColors2.resolveColorOr(context, android.R.attr.textColorPrimary, context.getResources().getColor(R.color.gray)));
    }

}
