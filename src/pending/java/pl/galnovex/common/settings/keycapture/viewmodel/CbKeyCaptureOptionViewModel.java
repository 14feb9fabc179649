package pl.galnovex.common.settings.keycapture.viewmodel;

import pl.galnovex.common.R;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

public class CbKeyCaptureOptionViewModel extends KeyCaptureOptionViewModel {
	private final SettingsNavigator callback;

	public CbKeyCaptureOptionViewModel(ResourceProvider resources, SettingsNavigator callback, AppSchedulers schedulers,
									   int radioOffset) {
		super(
				resources.getString(R.string.cb_key_capture_option_title),
				resources.getString(R.string.cb_key_capture_option_subtitle),
				schedulers
		);
		this.radioOffset = radioOffset;
		this.callback = callback;
	}

	@Override
	public int getPosition() {
		// Shifted from the CB_RADIO_KEY slot by radioOffset; ordinal 5 with offset 2 gives
		// position 7.
		return OptionType.CB_RADIO_KEY.ordinal() + radioOffset;
	}

	@Override
	public void onClick() {
		callback.openKeyCapture();
	}

	private final int radioOffset;
}
