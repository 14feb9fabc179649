/*
 * Edit-text preference for a license number that, once the superclass has opened the dialog,
 * empties the field when its text is "TRIAL" in any letter case.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.EditText;

public class LicenseNumberPreference extends ValidatedExEditTextPreference {

	public LicenseNumberPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LicenseNumberPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void showDialog(Bundle state) {
		super.showDialog(state);

		EditText editText = getEditText();
		if (editText.getText().toString().equalsIgnoreCase("TRIAL")) {
			editText.setText("");
		}
	}
}
