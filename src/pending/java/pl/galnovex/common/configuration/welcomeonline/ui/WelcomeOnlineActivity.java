/*
 * Hosts the online welcome step: after injection it inflates a data-bound layout, attaches a
 * WelcomeOnlineViewModel and subscribes to its exit, EULA, HWID-request and HWID-check events.
 * Exit events go back, EULA events start ConfigurationEulaActivity, HWID-request events start
 * HWIDRequestActivity under request code 4, and HWID-check events ask the view model to check. The
 * result for code 4 then either reruns the check or reports a cancellation to the view model.
 */
package pl.galnovex.common.configuration.welcomeonline.ui;

import android.content.Intent;
import android.os.Bundle;

import pl.galnovex.automapa.R;
import pl.galnovex.common.configuration.ConfigurationEulaActivity;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

import dagger.android.AndroidInjection;
import unnamed.WelcomeOnlineViewModel;
import unnamed.ActivityBinding;
import unnamed.ResultEvent;
import unnamed.ActivityLauncher;
import unnamed.ThemeViewModel;
import unnamed.BindingInflater;

public class WelcomeOnlineActivity extends BaseAppCompatViewModelActivity
{

	public WelcomeOnlineViewModel viewModel;
	public ThemeViewModel actionHandler;

	@Override
	public String getSecondaryText()
	{
		return "Welcome";
	}


	@Override
	public boolean isHomeUpEnabled()
	{
		return false;
	}


	@Override
	public String getSubtitle()
	{
		return null;
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Injected before super.onCreate, before the first view is inflated.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);

		ActivityBinding binding = (ActivityBinding) BindingInflater.setContentView(this, R.layout.welcome_online_activity);
		// The view model must exist before it is handed to the binding and before setupObservers
		// subscribes to its events.
		initViewModel();

		// With a lifecycle owner the binding follows LiveData values of the view model as they
		// change.
		binding.setLifecycleOwner(this);
		binding.setActionHandler(this.actionHandler);
		binding.setViewModel(this.viewModel);
		setupObservers();
	}


	public final void initViewModel()
	{
		this.viewModel = (WelcomeOnlineViewModel) obtainViewModel(WelcomeOnlineViewModel.class);
	}


	public final void setupObservers()
	{
		observeExitRequest();
		observeEulaRequest();
		observeRequests();
	}


	public final void observeExitRequest()
	{
		this.viewModel.getExitEvent().observe(this, this::handleExitEvent);
	}


	public final void observeEulaRequest()
	{
		this.viewModel.getEulaEvent().observe(this, this::handleEulaEvent);
	}

	public final void observeRequests()
	{
		observeHwidRequest();
		observeHwidCheck();
	}

	public final void observeHwidRequest()
	{
		this.viewModel.getHwidRequestEvent().observe(this, this::startHwidRequest);
	}

	public final void observeHwidCheck()
	{
		this.viewModel.getHwidCheckEvent().observe(this, this::onHwidCheckRequested);
	}

	private void handleEulaEvent(ResultEvent resultEvent)
	{
		// Only non-null TRUE content starts the EULA screen under request code 105; the result for
		// 105 is not handled in onActivityResult here and goes only to super.
		if (resultEvent != null)
		{
			Boolean shouldPromptEula = (Boolean) resultEvent.getContentIfNotHandled();
			if (shouldPromptEula != null && shouldPromptEula)
			{
				ActivityLauncher.startForResult(this, ConfigurationEulaActivity.class, 105);
			}
		}
	}


	private void handleExitEvent(ResultEvent resultEvent)
	{
		// Only non-null TRUE content leaves the screen, by the same path as the back key.
		if (resultEvent != null)
		{
			Boolean shouldExit = (Boolean) resultEvent.getContentIfNotHandled();
			if (shouldExit != null && shouldExit)
			{
				onBackPressed();
			}
		}
	}

	/**
	 * The Boolean payload is ignored: every emission starts HWIDRequestActivity under code 4,
	 * whose result onActivityResult routes to onHwidActivityResult.
	 */
	private void startHwidRequest(Boolean newEvent)
	{
		Intent intent = new Intent(this, HWIDRequestActivity.class);
		startActivityForResult(intent, 4);
	}

	private void onHwidCheckRequested(Boolean newEvent)
	{
		this.viewModel.checkHwid(this);
	}

	/**
	 * Code 101 reruns the HWID check; any other code, including a plain cancel, is reported
	 * through onHwidRequestCancelled.
	 */
	public final void onHwidActivityResult(int resultCode)
	{
		// result code 101 runs the HWID check again
		if (resultCode == 101)
		{
			this.viewModel.checkHwid(this);
		}
		else
		{
			this.viewModel.onHwidRequestCancelled();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes, such as the EULA's 105, are left to the superclass.
		if (requestCode == 4)
		{
			onHwidActivityResult(resultCode);
		}
	}



}
