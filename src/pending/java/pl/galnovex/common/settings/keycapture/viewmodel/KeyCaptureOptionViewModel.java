package pl.galnovex.common.settings.keycapture.viewmodel;

import pl.galnovex.common.view.options.viewmodel.TwoLinesClickableOptionViewModel;

import unnamed.AppSchedulers;

/**
 * Common base for key-capture entries: a two-line option that reacts to clicks.
 */
public abstract class KeyCaptureOptionViewModel extends TwoLinesClickableOptionViewModel {
	public KeyCaptureOptionViewModel(String title, String subtitle, AppSchedulers schedulers) {
		super(title, subtitle, schedulers);
	}
}
