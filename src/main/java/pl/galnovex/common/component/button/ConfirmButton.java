/*
 * Gives a FitTextButton a default style from PlayLicenseManager.isPlayEnabled(): playStyleButton
 * when true, greenStyleButton otherwise.
 */
package pl.galnovex.common.component.button;

import android.content.Context;
import android.util.AttributeSet;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.FitTextButton;

import unnamed.PlayLicenseManager;

public class ConfirmButton extends FitTextButton {

	public ConfirmButton(Context context) {
		super(context, null, getStyle());
	}

	public ConfirmButton(Context context, AttributeSet attrs) {
		super(context, attrs, getStyle());
	}

	/**
	 * defStyle is ignored; the style always comes from getStyle(), as in the other two
	 * constructors.
	 */
	public ConfirmButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, getStyle());
	}

	private static int getStyle() {
		if (PlayLicenseManager.isPlayEnabled()) {
			return R.attr.playStyleButton;
		}
		return R.attr.greenStyleButton;
	}

}
