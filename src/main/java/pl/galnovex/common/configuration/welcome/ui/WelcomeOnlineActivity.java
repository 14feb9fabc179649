/*
 * Hosts the welcome screen, binding the injected theme and welcome view models to the
 * welcome_online_activity layout. It also turns two one-shot view-model events into navigation.
 * The view model's download event opens the EULA configuration screen for a result, and its EULA
 * event acts as a back press.
 */
package pl.galnovex.common.configuration.welcome.ui;

import android.os.Bundle;

import pl.galnovex.automapa.R;
import pl.galnovex.common.configuration.ConfigurationEulaActivity;
import pl.galnovex.common.configuration.welcome.mvvm.model.WelcomeOnlineViewModel;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import unnamed.ThemeViewModel;

import unnamed.ActivityLauncher;
import unnamed.DataBindingUtil;
import unnamed.Event;
import dagger.android.AndroidInjection;
import unnamed.WelcomeOnlineActivityBinding;

public class WelcomeOnlineActivity extends BaseAppCompatActivity {
	public ThemeViewModel themeViewModel;
	public WelcomeOnlineViewModel viewModel;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate so that both view model fields are set before the
		// binding uses them.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		
		final WelcomeOnlineActivityBinding binding = (WelcomeOnlineActivityBinding) DataBindingUtil.setContentView(this, R.layout.welcome_online_activity);
		binding.setActivity(this);
		// Setting a lifecycle owner lets LiveData expressions in the layout update while the
		// activity is active.
		binding.setLifecycleOwner(this);
		
		binding.setThemeViewModel(themeViewModel);
		binding.setActivity(this);
		binding.setViewModel(viewModel);
		
		bindViewModel();
	}
	
	
	@Override
	public String getSecondaryText() {
		return "Welcome";
	}
	
	private void bindViewModel() {
		observeExitRequest();
		observeEulaRequest();
	}
	
	private void observeEulaRequest() {
		viewModel.getDownloadEvent().observe(this, this::onEulaRequested);
	}
	
	/**
	 * Only a non-null true value from consume acts, so each event starts the EULA screen at most
	 * once, with request code 105.
	 */
	private void onEulaRequested(Event<Boolean> shouldExit) {
		if (shouldExit != null) {
			Boolean eulaRequested = shouldExit.consume();
			if (eulaRequested != null && eulaRequested) {
				ActivityLauncher.startForResult(this, ConfigurationEulaActivity.class, 105);
			}
		}
	}
	
	private void observeExitRequest() {
		viewModel.getEulaEvent().observe(this, this::onExitRequested);
	}
	
	/**
	 * A consumed true value finishes this screen through the normal back handling.
	 */
	private void onExitRequested(Event<Boolean> shouldExit) {
		if (shouldExit != null) {
			Boolean moveOn = shouldExit.consume();
			if (moveOn != null && moveOn) {
				this.onBackPressed();
			}
		}
	}
	
	@Override
	public String getPrimaryText() {
		return null;
	}
}
