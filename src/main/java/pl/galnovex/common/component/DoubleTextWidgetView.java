/*
 * Vertical label-above-value widget inflated from a layout and tinted with the theme's menu color.
 * The theme is fetched before inflation because findViews applies its color right after looking up
 * the two text views.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

import unnamed.ThemeViewModel;

public class DoubleTextWidgetView  extends LinearLayout
{
	public TextView labelView;
	public TextView valueView;
	
	public final String tag = PrefKeys.objectTag(this);
	public final ThemeViewModel theme;

	public DoubleTextWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		theme = AppBase.getAppComponent().getThemeViewModel();
		inflateLayout(context);
		setOrientation(VERTICAL);
		findViews();

	}

	public final void findViews() {
		labelView = (TextView)findViewById(R.id.label);
		valueView = (TextView)findViewById(R.id.value);

		Integer color = theme.getMenuColor().getValue();
		// If the theme holds no menu color, both views keep the text colors from the layout.
		if ( color != null ){
			labelView.setTextColor(color);
			valueView.setTextColor(color);
		}
	}

	public final void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.double_text_widget_view, this, true);
	}

	/**
	 * Null or empty text shows a placeholder string instead of a blank line; setValue follows the
	 * same rule.
	 */
	public void setLabel(String label ){
		if ( TextUtils.isEmpty(label))
			label = getResources().getString(R.string.s_mpi_dlg_empty);
		labelView.setText(label);
	}
	
	public void setValue(String value ){
		if ( TextUtils.isEmpty(value))
			value = getResources().getString(R.string.s_mpi_dlg_empty);
		valueView.setText(value);
	}
}
