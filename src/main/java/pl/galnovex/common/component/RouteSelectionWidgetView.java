/*
 * Compound view that shows a label and a value text. Both are first read from the
 * RouteOptionWidgetView styleable attributes, and the value can be replaced later in code. The
 * constructor inflates the child layout into this view, looks up the two text views, then writes
 * the attributes into them.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.R.styleable;


public class RouteSelectionWidgetView extends LinearLayout {

    public TextView labelView;
    public TextView valueView;

    public RouteSelectionWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Order matters: the layout must be inflated before bindViews can find the views, and the
        // views must be bound before initAttributes writes text into them.
        inflateLayout(context);
        bindViews();
        initAttributes(context, attrs);
    }

    private void setLabel(TypedArray typedArray) {
        // Index 0 of the styleable holds the label and index 1 the value; an absent label leaves
        // the text null.
        String text = typedArray.getString(0);
        labelView.setText(text);
    }

    private void setValue(TypedArray typedArray) {
        String text = typedArray.getString(1);
        text = TextUtils.isEmpty(text) ? ""  : text;
        valueView.setText(text);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray labels = context.obtainStyledAttributes(attrs, styleable.RouteOptionWidgetView);

        setLabel(labels);
        setValue(labels);

        // The TypedArray must be recycled, and only after both values have been read from it.
        labels.recycle();
    }

    public String getValue() {
        CharSequence value = valueView.getText();
        return value == null ? null : value.toString();
    }

    public final void bindViews() {
        labelView = (TextView) findViewById(R.id.label);
        valueView = (TextView) findViewById(R.id.value);
    }

    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.route_selection_widget_view, this, true);
    }

    public void setValue(final String text) {
        final String value = TextUtils.isEmpty(text) ? "" : text;
        valueView.setText(value);
    }
}
