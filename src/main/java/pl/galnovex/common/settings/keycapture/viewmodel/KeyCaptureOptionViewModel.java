/*
 * Abstract common type for key-capture options; it passes title, subtitle and schedulers to the
 * two-line clickable option unchanged.
 */
package pl.galnovex.common.settings.keycapture.viewmodel;

import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.ProviderRegistry;

public abstract class KeyCaptureOptionViewModel extends TwoLinesClickableOptionViewModel {
	public KeyCaptureOptionViewModel(String title, String subtitle, ProviderRegistry schedulers) {
		super(title, subtitle, schedulers);
	}
}
