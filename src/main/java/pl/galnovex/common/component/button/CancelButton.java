/*
 * Gives a FitTextButton a default style chosen from PlayLicenseManager.isPlayEnabled():
 * playlightStyleButton when it is true, grayStyleButton otherwise.
 */
package pl.galnovex.common.component.button;

import android.content.Context;
import android.util.AttributeSet;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.FitTextButton;

import unnamed.PlayLicenseManager;

public class CancelButton extends FitTextButton {

	public CancelButton(Context context) {
		super(context, null, getStyle());
	}

	public CancelButton(Context context, AttributeSet attrs) {
		super(context, attrs, getStyle());
	}

	/**
	 * The defStyle argument is not used; every constructor takes its style from getStyle().
	 */
	public CancelButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, getStyle());
	}

	private static int getStyle() {
		if(PlayLicenseManager.isPlayEnabled()) {
			return R.attr.playlightStyleButton;
		}
		return R.attr.grayStyleButton;
	}

}
