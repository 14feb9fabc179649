/*
 * Compound row pairing a description label with a checkbox, inflated from a layout into this
 * LinearLayout. The constructor inflates first, then looks up both children, then fills the label
 * from XML attributes, so findViews must follow inflateLayout. Callers drive the checkbox through
 * the setters here, while clicks on the label go to a separate listener.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.PrefKeys;

import unnamed.PlayLicenseManager;

public class CheckboxInit extends LinearLayout{

	public TextView descriptionView;
	public CheckBox checkBox;
	
	public final String tag = PrefKeys.objectTag(this);
	
	public CheckboxInit(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
		findViews();	
		// Without attrs, as when the view is built in code, the label keeps the text from the
		// layout.
		if ( attrs != null ){
			TypedArray a =
				    context.getTheme().obtainStyledAttributes(
				            attrs,
				            pl.galnovex.common.R.styleable.CheckboxInit,
				            0, 0);
		
			// first attribute of the CheckboxInit styleable holds the description text
			descriptionView.setText(a.getString(0));
			a.recycle();
		}
		// The fourth argument is the bottom slot, so the drawable appears below the checkbox; the
		// zeros leave the other sides empty.
		if(PlayLicenseManager.isPlayEnabled()){
			checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.checkbox_btn_download_play);			
		}		
	}
	

	public final void findViews() {
		descriptionView = (TextView)findViewById(R.id.description);
		checkBox = (CheckBox)findViewById(R.id.checkbox);		
	}

	public final void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.configuration_init_checkbox, this, true);
	}
	
	public void setChecked( boolean checked ){
		checkBox.setChecked( checked );
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		// LinearLayout does not pass its enabled state on to its children, so the checkbox is
		// disabled explicitly.
		this.checkBox.setEnabled(enabled);
		super.setEnabled(enabled);
	}
	
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
		checkBox.setOnCheckedChangeListener(listener);
	}
	
	public void setExtraOnClickListener( OnClickListener listener ){
		descriptionView.setOnClickListener(listener);
	}
}
