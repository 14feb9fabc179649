/*
 * Button whose text size is fitted to its bounds by a text auto-fitter, refitted on every size
 * change and on setTextAndFit.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.TextAutoFitter;

public class FitTextButton extends Button {

	public TextAutoFitter textFitter;
	
	public FitTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initTextFitter();
	}

	public FitTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTextFitter();

	}

	public FitTextButton(Context context) {
		super(context);
		initTextFitter();
	}

	/**
	 * In the layout editor no fitter is created, so every use of textFitter is guarded by the same
	 * edit-mode check to avoid a null dereference.
	 */
	public void initTextFitter() {
		if ( !isInEditMode() )
			textFitter = new TextAutoFitter(this);		
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if ( !isInEditMode() )
			textFitter.refit(true);
	}
	
	public void setTextAndFit( CharSequence text ){
		setText(text);
		if ( !isInEditMode() )
			textFitter.fitText();
	}
}
