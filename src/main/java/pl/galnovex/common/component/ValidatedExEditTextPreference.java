/*
 * Edit-text preference that picks its icon in onConfigured and applies it to the bound view in
 * onBindView; the chosen drawable is kept in the inherited icon field between the two calls.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

import unnamed.ExitHandler;
import unnamed.LicenseLocation;
import unnamed.LicenseManager;

public class ValidatedExEditTextPreference extends ValidatedEditTextPreference {

	public ValidatedExEditTextPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ValidatedExEditTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onConfigured() {
		// A storage icon is shown only while the app is not exiting and the loaded license info
		// has no license; it marks whether the license is assigned to the SD card or to the
		// device, and the menu icon is used in every other case.
		if (!ExitHandler.isExiting() && !LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad().hasLicense()) {
			if (AppBase.isLicenseAssignedTo(LicenseLocation.SDCARD)) {
				icon = AppBase.getAppCtx().getResources().getDrawable(R.drawable.license_storage_sdcard);
			} else if (AppBase.isLicenseAssignedTo(LicenseLocation.DEVICE)) {
				icon = AppBase.getAppCtx().getResources().getDrawable(R.drawable.license_storage_device);
			} else {
				icon = AppBase.getAppCtx().getResources().getDrawable(R.drawable.menu);
			}
		} else {
			icon = AppBase.getAppCtx().getResources().getDrawable(R.drawable.menu);
		}

	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);
		ImageView imageView = (ImageView) view.findViewById(R.id.icon);
		// The icon stays null until onConfigured runs, and a layout without an R.id.icon view is
		// left unchanged.
		if (imageView != null && icon != null) {
			imageView.setImageDrawable(icon);
		}
	}
}
