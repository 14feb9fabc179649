/*
 * Compat text view that creates a text auto-fitter in each constructor and fits its text again
 * whenever its size changes. Unlike the button variant, the fitter is also created in the layout
 * editor, so no null checks are needed.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TextAutoFitter;

public class FitTextView extends AppCompatTextView {

	public TextAutoFitter textFitter;

	public FitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context,attrs,defStyleAttr);
		textFitter = new TextAutoFitter(this);
	}

	public FitTextView(Context context, AttributeSet attrs) {
		super(context,attrs);
		textFitter = new TextAutoFitter(this);
	}

	public FitTextView(Context context) {
		super(context);
		textFitter = new TextAutoFitter(this);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		textFitter.fitText();
	}



}
