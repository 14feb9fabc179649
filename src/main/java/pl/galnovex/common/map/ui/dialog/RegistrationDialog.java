/*
 * Asks the user to register the licence. On confirm it either starts LicenceChecker verification
 * or submits a registration request built from the launch extras. onStart closes the dialog at
 * once when the licence is already valid or there are no extras to build the request from.
 */
package pl.galnovex.common.map.ui.dialog;

import pl.galnovex.common.util.PrefKeys;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.Analytics;
import unnamed.EventDispatcher;
import unnamed.LicenceChecker;
import unnamed.ServerRegistrationClient;
import unnamed.LicenseManager;
import unnamed.UnreachableServerMessage;

public class RegistrationDialog extends OnlyOneDialog {
	public ServerRegistrationClient.RequestParams registrationData;

	public RegistrationDialog() {
        PrefKeys.objectTag(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_dialog);
	}

	@Override
	public void onStart() {
		super.onStart();

		if (isAlreadyRegistered()) {
			releaseGuard();
			finish();
		} else {
			loadRegistrationData(getIntent().getExtras());
			if (registrationData == null) {
				releaseGuard();
				finish();
			}
		}
	}

	@Override
	public String getSecondaryText() {
		return "Registration Dialog";
	}

	public void onConfirmClick(View v) {
		Analytics.instance.logRegistrationConfirmed();
		try {
			if (isAlreadyRegistered()) {
				return;
			}

			// When the check is not valid, an UnreachableServerMessage is posted first and the
			// request goes out anyway. The G and L fields are added only if prepareRegistration
			// returned true, but submitRequest runs in both cases.
			LicenceChecker.Check confirm = LicenceChecker.getInstance().createCheck();
			// A valid check only starts that flow. Nothing is submitted on this click.
			if (confirm.isValid()) {
				confirm.verify(this);
			} else {
				EventDispatcher.getInstance().post(new UnreachableServerMessage());

				LicenseManager manager = LicenseManager.getOrCreateInstance();

				boolean ret = manager.prepareRegistration(registrationData);

				AppBase.setCalculateRouteAfterMapRegister();

				if (ret) {
					registrationData.params.put("G", AppBase.getAutomapaDeviceId());
					registrationData.params.put("L", "sta");
				}

				manager.submitRequest(registrationData);
			}
		} finally {
			finish();
			releaseGuard();
		}
	}

	public void loadRegistrationData(Bundle data) {
		if (data != null) {
			registrationData = new ServerRegistrationClient.RequestParams();
			for (String key : data.keySet()) {
				// Each extra is copied as a string; Bundle.getString returns null for extras
				// stored as another type.
				registrationData.params.put(key, data.getString(key));
			}
		}
	}

	public void onCancelClick(View v) {
		Analytics.instance.logRegistrationCancelled();
		finish();
		releaseGuard();
	}

	/**
	 * Zwraca, czy aplikacja była już zarejestrowana.
	 */
	public final boolean isAlreadyRegistered() {
		LicenseManager manager = LicenseManager.getOrCreateInstance();
		if (manager.isLicenseValid()) {
			return true;
		}
		return false;
	}

	@Override
	public String getPrimaryText() {
		return null;
	}
}
