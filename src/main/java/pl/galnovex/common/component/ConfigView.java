/*
 * Abstract selectable row for a configuration list: a radio button, two text lines and a settings
 * button inflated into this layout. Selection paints the root background and checks the radio, and
 * isSelected reports the radio's state. Enabling is gated by canBeEnabled, which starts false, so
 * setEnabled greys and disables the row until setCanBeEnabled(true) is called. Colors come from
 * the app's theme view model when one exists and from fixed color resources otherwise.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.AppContext;
import unnamed.ThemeViewModel;

public abstract class ConfigView extends LinearLayout {

	public LinearLayout mainLayout;
	public TextView topLineView;
	public TextView bottomLineView;
	public RadioButton radioButton;
	public ImageButton configButton;
	public final View rootView;	
	public boolean canBeEnabled; 


	public ConfigView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated children here, so the lookups below
		// search within this view.
		View myView = inflater.inflate(R.layout.config_view, ConfigView.this);

		radioButton = (RadioButton) myView.findViewById(R.id.radio);
		rootView = myView.findViewById(R.id.root);
		mainLayout = (LinearLayout) myView.findViewById(R.id.main);
		topLineView = (TextView) myView.findViewById(R.id.topLine);
		bottomLineView = (TextView) myView.findViewById(R.id.bottomLine);
		configButton = (ImageButton) myView.findViewById(R.id.conf);
		canBeEnabled = false;
	}

	public void select() {
		rootView.setBackgroundColor(getSelectedColor());
		radioButton.setChecked(true);
	}

	public void setButtonClickListener(OnClickListener listener) {
		configButton.setOnClickListener(listener);
	}

	/**
	 * Reads an int from the default shared preferences, giving 0 when the key is absent, and 0 in
	 * the layout editor preview without touching preferences.
	 */
	public int getPreferenceInt(String key) {
    	if ( isInEditMode() )
    		return 0;
	    
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
        return p.getInt(key, 0);
	}
	
	public void deselect() {
		rootView.setBackgroundColor(getUnselectedColor());
		radioButton.setChecked(false);
	}

	/**
	 * Reports the radio button's checked state instead of the view's own selection state, so
	 * select and deselect are what change it.
	 */
	@Override
	public boolean isSelected() {
		return radioButton.isChecked();
	}

	public void setClickListener(OnClickListener listener) {
		mainLayout.setOnClickListener(listener);
		radioButton.setOnClickListener(listener);
	}

	public void setCanBeEnabled(boolean canBeEnabled) {
		this.canBeEnabled = canBeEnabled;
		setEnabled(canBeEnabled);
	}

	/**
	 * With canBeEnabled false the requested value is overridden: setEnabled(true) still greys both
	 * lines and disables the row, radio and config button. The children are set one by one because
	 * a parent's enabled state is not inherited.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (this.canBeEnabled) {
			int enabledTextColor = getEnabledTextColor();
			topLineView.setTextColor(enabledTextColor);
			bottomLineView.setTextColor(enabledTextColor);
		} else {
			int disabledTextColor = getDisabledTextColor();
			topLineView.setTextColor(disabledTextColor);
			bottomLineView.setTextColor(disabledTextColor);
			enabled = false;
		}
		super.setEnabled(enabled);

		mainLayout.setEnabled(enabled);
		radioButton.setEnabled(enabled);
		configButton.setEnabled(enabled);
	}

	/**
	 * Null or empty labels are replaced by a placeholder string, the same rule setValue applies to
	 * the bottom line.
	 */
	public void setLabel(String label) {
		if (TextUtils.isEmpty(label)) {
			label = getResources().getString(R.string.s_mpi_dlg_empty);
		}
		this.topLineView.setText(label);
	}
	
	/**
	 * The listener goes on every child as well as on this view, since a touch on a child is
	 * delivered to that child rather than to this view's listener.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		topLineView.setOnTouchListener( l );
		bottomLineView.setOnTouchListener( l );
		mainLayout.setOnTouchListener( l );
		configButton.setOnTouchListener( l );
		rootView.setOnTouchListener( l );
		radioButton.setOnTouchListener( l );
		super.setOnTouchListener(l);
	}

	public void setValue(String value) {
		if (TextUtils.isEmpty(value)) {
			value = getResources().getString(R.string.s_mpi_dlg_empty);
		}
		this.bottomLineView.setText(value);
	}	

	/**
	 * Enabled text uses the theme's ripple color, or white when there is no theme view model; the
	 * disabled variant below uses the hint color or gray.
	 */
	private int getEnabledTextColor() {
		ThemeViewModel theme = AppBase.getAppComponent().getThemeViewModel();
		if (theme != null) {
			return theme.getRippleColor().getValue();
		} else
			return AppContext.getAppContext().getResources().getColor(R.color.white);
	}

	private int getDisabledTextColor() {
		ThemeViewModel theme = AppBase.getAppComponent().getThemeViewModel();
		if (theme != null) {
			return theme.getHintColor().getValue();
		} else
			return AppContext.getAppContext().getResources().getColor(R.color.gray);
	}

	private int getSelectedColor(){
		ThemeViewModel theme = AppBase.getAppComponent().getThemeViewModel();
		if (theme != null) {
			return theme.getMenuColor().getValue();
		} else
			return AppContext.getAppContext().getResources().getColor(R.color.darkgray);	
	}
	
	private int getUnselectedColor() {
		ThemeViewModel theme = AppBase.getAppComponent().getThemeViewModel();
		if (theme != null) {
			return theme.getMenuColor().getValue();
		} else
			return AppContext.getAppContext().getResources().getColor(R.color.black);	
	}
}
