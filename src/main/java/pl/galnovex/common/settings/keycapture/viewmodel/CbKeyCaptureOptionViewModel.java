/*
 * Settings option that opens the key-capture screen when clicked, with a title and subtitle from
 * string resources. Its list position is the CB_RADIO_KEY slot of SettingsOrder shifted by
 * radioOffset.
 */
package pl.galnovex.common.settings.keycapture.viewmodel;

import pl.galnovex.common.R;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class CbKeyCaptureOptionViewModel extends KeyCaptureOptionViewModel {
	private final NavigationActions callback;

	public CbKeyCaptureOptionViewModel(ResourceAccessor resources, NavigationActions callback, ProviderRegistry schedulers,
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
		// For example, ordinal 4 with radioOffset 2 places this option at position 6.
		return SettingsOrder.CB_RADIO_KEY.ordinal() + radioOffset;
	}

	@Override
	public void onClick() {
		callback.openKeyCapture();
	}

	/**
	 * Final, but assigned only in the constructor after super(...) returns, so the base class
	 * constructor cannot read it.
	 */
	private final int radioOffset;
}
