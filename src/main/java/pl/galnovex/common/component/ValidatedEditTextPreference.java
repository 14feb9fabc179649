/*
 * Text preference whose dialog enables its positive button only while isValid accepts the current
 * text, rechecked after every edit by ValidationWatcher. showDialog attaches the watcher and sets
 * the initial button state. onDialogClosed can re-notify the context's shared-preference listener
 * when a confirmed value is unchanged. Two styleable flags read in the constructors control that
 * notification and whether the icon field is shown.
 */
package pl.galnovex.common.component;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import pl.galnovex.automapa.R;

/**
 * <b>ValidatedEditTextPreference</b>,
 * Subclass of EditTextPreference, which allows overriding `isValid`
 * Which makes OK button active/enabled just after value becomes valid
 */
public class ValidatedEditTextPreference extends EditTextPreference {
	/**
	 * One watcher instance is reused across dialog openings, which lets showDialog remove it
	 * before adding it again.
	 */
	public ValidationWatcher textWatcher = new ValidationWatcher();
	public boolean notifyUnchanged;
	public Drawable icon;
	public boolean showIcon;

	public ValidatedEditTextPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.readAttributes(attrs);
	}

	public ValidatedEditTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.readAttributes(attrs);
	}

	public void updateOkButton() {
		// Reads the live field text; it is called from showDialog after the dialog is shown and
		// from every text change.
		boolean isValid = this.isValid(this.getEditText().getText().toString());
		Dialog dlg = this.getDialog();

		if (dlg instanceof AlertDialog) {
			AlertDialog ad = (AlertDialog) dlg;
			Button btnOk = ad.getButton(DialogInterface.BUTTON_POSITIVE);

			btnOk.setEnabled(isValid);
		}
	}

	public final void readAttributes(AttributeSet attrs) {
		TypedArray a = this.getContext().obtainStyledAttributes(attrs, pl.galnovex.common.R.styleable.ValidatedEditTextPreference);
		// Flags read by styleable position: notification of unchanged values, and icon display.
		this.notifyUnchanged = a.getBoolean(0, false);
		this.showIcon = a.getBoolean(1, false);
		a.recycle();

		// The hook runs inside the constructor, before any subclass field initialisers, so
		// overrides must not depend on subclass fields.
		this.onConfigured();
	}

	public void onConfigured() {
	}

	/**
	 * Override this to implement own field validation,
	 * implementation should parse field and set flag when value can be accepted
	 *
	 * @param value value of preference field
	 * @return true if value can be accepted and saved
	 */
	public boolean isValid(String value) {
		return true;
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);

		// The icon is replaced only when showIcon is set and icon is non-null; otherwise the
		// default binding stays.
		if (showIcon) {
			ImageView iconView = (ImageView) view.findViewById(android.R.id.icon);

			if (iconView != null) {
				if (icon != null) {
					iconView.setImageDrawable(icon);
				}
			}
		}
	}

	@Override
	public void onDialogClosed(boolean positiveResult) {
		// The stored value is read before super.onDialogClosed, which persists a confirmed edit;
		// read afterwards, it would always match. It is an empty string if the key is absent.
		String value = this.getSharedPreferences().getString(this.getKey(), "");
		String editValue = this.getEditText().getText().toString();

		super.onDialogClosed(positiveResult);

		// Notify the context listener even if the confirmed value did not change
		if (positiveResult && notifyUnchanged) {
			if (value.equals(editValue)) {
				Context ctx = this.getContext();

				// Only a context that itself implements the listener interface receives the call.
				if (ctx instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
					((SharedPreferences.OnSharedPreferenceChangeListener) ctx).onSharedPreferenceChanged(this.getSharedPreferences(), this.getKey());
				}
			}
		}
	}

	@Override
	public void showDialog(Bundle state) {
		super.showDialog(state);
		// Removing first keeps the same watcher from being attached twice when the dialog is
		// reopened with the same EditText.
		this.getEditText().removeTextChangedListener(this.textWatcher);
		this.getEditText().addTextChangedListener(this.textWatcher);
		this.updateOkButton();
	}

	public class ValidationWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Every edit reruns isValid on the full text.
			updateOkButton();
		}
	}
}
