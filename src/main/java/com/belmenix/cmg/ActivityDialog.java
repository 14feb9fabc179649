package com.belmenix.cmg;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import com.belmenix.cmg.analytics.Analytics;
import com.belmenix.cmg.model.CmgResponse;

import pl.galnovex.automapa.R;

import unnamed.ActionIntents;
import unnamed.CmgLog;
import unnamed.CmgMessages;
import unnamed.CmgReporter;
import unnamed.CmgStatus;

public class ActivityDialog extends Activity
{
	/**
	 * Set once in onCreate from the "cmg.response" extra. The web client, button handlers and
	 * launchAction read it without null checks, so onCreate finishes early whenever it or its
	 * dialog and actionType are missing.
	 */
	public CmgResponse response;
	public WebView webView;
	public View progressView;
	public View webContainer;
	public View dialogView;
	public Button positiveButton;
	public Button negativeButton;
	public LinearLayout buttonContainer;
	public TextView messageText;
	public Analytics.AnalyticsData analyticsData;


	// android.app.Activity

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Bundle extras = getIntent().getExtras();

		if (extras == null)
		{
			CmgLog.error("sample.cmg.ActivityDialog", "Error- no extras in bundle. Finishing.");
			finish();
			return;
		}

		this.response = (CmgResponse)extras.getSerializable("cmg.response");
		this.analyticsData = (Analytics.AnalyticsData)getIntent().getSerializableExtra("analytics_data");

		// This extra names the HTML page relative to getFilesDir(). When it is absent the plain
		// dialog is used even if the response carries html.
		String cmgRequestId = extras.getString("filename");

		if(this.response == null)
		{
			CmgLog.error("sample.cmg.ActivityDialog", "Error - no cmg response. Finishing.");
			super.onCreate(savedInstanceState);
			finish();
			return;
		}

		CmgResponse.Dialog dialogSpec = this.response.dialog;

		if (dialogSpec == null)
		{
			CmgLog.error("sample.cmg.ActivityDialog", "Error - no dialog. Finishing.");
			super.onCreate(savedInstanceState);
			finish();
			return;
		}

		// setupButtons and launchAction both call equals on actionType, so a missing value has to
		// stop here.
		if(this.response.actionType == null)
		{
			CmgLog.error("sample.cmg.ActivityDialog", "Error - no action type. Finishing.");
			super.onCreate(savedInstanceState);
			finish();
			return;
		}

		String title = dialogSpec.title;

		// requestFeature only works before content is added, which is why the title is settled
		// ahead of super.onCreate and setContentView.
		if (title != null)
		{
			setTitle(title);
		}
		else
		{
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}

		super.onCreate(savedInstanceState);

		setContentView(R.layout.cmg_activity_dialog);

		webContainer = findViewById(R.id.webContainer);
		progressView = findViewById(R.id.progressView);
		messageText = (TextView) findViewById(R.id.messageText);
		positiveButton = (Button) findViewById(R.id.positiveButton);
		negativeButton = (Button) findViewById(R.id.negativeButton);
		buttonContainer = (LinearLayout) findViewById(R.id.buttonContainer);

		dialogView = findViewById(R.id.dialogView);
		webView = (WebView) findViewById(R.id.webView);
		// Installed before any page loads, so load errors and link clicks are routed to
		// DialogWebViewClient.
		webView.setWebViewClient(new DialogWebViewClient());

		// Buttons are configured on the web path too. When the page finishes loading,
		// onPageFinished hides the button row, and from then on the page's own links drive the
		// action.
		if(dialogSpec.html != null && cmgRequestId != null)
		{
			showWebPage(cmgRequestId);
			setupButtons(dialogSpec, this.response.actionType);
		}
		else
		{
			showDialogContent(dialogSpec);
		}

		CmgReporter.report(CmgStatus.Stage.MESSAGE_ARRIVED, CmgStatus.Code.INFO_DIALOG_BUILT_SUCCESSFULLY, "Dialog has been built succesfully.");
	}

	/**
	 * Links page events back to the activity. A failed load falls back to the plain dialog, every
	 * navigation becomes either OK or dismiss, and a finished load swaps the native dialog view
	 * for the web view.
	 */
	public class DialogWebViewClient extends WebViewClient
	{
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			CmgReporter.report(CmgStatus.Stage.MESSAGE_ARRIVED, CmgStatus.Code.ERROR_WEBVIEW, "Received error code: " + errorCode +
					". Showing simple dialog.");

			// An exception here, for example from a null dialog, is logged and swallowed so the
			// callback still reaches super.
			try
			{
				CmgResponse.Dialog dialog = response.dialog;
				setTitle(dialog.title);
				showDialogContent(dialog);
			}
			catch (Exception e)
			{
				CmgLog.error("sample.cmg.ActivityDialog", "Error - no json or no dialog. Finishing.");
				e.printStackTrace();
			}

			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			if (url.contains("cmg://ok"))
			{
				launchAction();
			}
			else
			{
				finish();
			}

			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			if (webView != null)
			{
				webView.setVisibility(View.VISIBLE);
			}

			if (dialogView != null)
			{
				dialogView.setVisibility(View.GONE);
			}

			if(buttonContainer != null)
			{
				buttonContainer.setVisibility(View.GONE);
			}

			super.onPageFinished(view, url);
		};
	}

	@SuppressWarnings("deprecation")
	public final void showWebPage(String html)
	{
		// Names such as "../prefs.xml" that resolve outside the files directory get the plain
		// dialog instead of being loaded.
		if (!isInFilesDir(html))
		{
			CmgLog.error("sample.cmg.ActivityDialog", "Error - dialog page is outside of files directory. Showing simple dialog.");
			showDialogContent(this.response.dialog);
			return;
		}

		webContainer.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.GONE);

		// When the page's application cache fills up, the quota is raised to twice the required
		// size, so 1 MB required gives 2 MB.
		webView.setWebChromeClient(new WebChromeClient()
									{
										@Override
										public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater)
										{
											quotaUpdater.updateQuota(requiredStorage * 2);
										}
									}
		);

		webView.clearCache(true);
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");

		String sdcard = "file://" + getFilesDir().getAbsolutePath() + File.separator + html;


		webView.loadUrl(sdcard);
		webView.clearCache(true);

		WebSettings settings = webView.getSettings();

		// A wide viewport with overview mode lays the page out at its own width and zooms out to
		// fit. Below API 19 an initial scale of 1 percent is requested; newer versions only hide
		// the scroll bars and fading edges.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		if (Build.VERSION.SDK_INT < 19)
		{
			webView.setInitialScale(1);
		}
		else
		{
			webView.setHorizontalFadingEdgeEnabled(false);
			webView.setHorizontalScrollBarEnabled(false);
			webView.setVerticalFadingEdgeEnabled(false);
			webView.setVerticalScrollBarEnabled(false);
		}
	}

	/**
	 * Canonical paths resolve "." and ".." segments and symbolic links before the prefix test.
	 * Appending the separator means a sibling such as base + "2" does not match, and neither does
	 * the directory itself. An IOException while resolving counts as outside.
	 */
	private boolean isInFilesDir(String name)
	{
		if (name == null)
		{
			return false;
		}

		try
		{
			String base = getFilesDir().getCanonicalPath();
			String target = new File(base, name).getCanonicalPath();
			return target.startsWith(base + File.separator);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * Switches from the web container to progressView, shows the message or hides its view when
	 * the message is null, then wires the buttons. Called from onCreate, from the path check in
	 * showWebPage and from the web client's error handler.
	 */
	public final void showDialogContent(CmgResponse.Dialog dialog)
	{
		webContainer.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);

		String message = dialog.message;

		if (message != null)
		{
			messageText.setText(message);
		}
		else
		{
			messageText.setVisibility(View.GONE);
		}

		setupButtons(dialog, this.response.actionType);
	}

	public final void setupButtons(CmgResponse.Dialog dialog, String actionType)
	{
		// For SHOW_DIALOG the negative button is hidden first. A non-null negativeText still sets
		// its text and listener, but the button stays GONE.
		if(actionType.equals("SHOW_DIALOG"))
		{
			negativeButton.setVisibility(View.GONE);
		}

		String positiveText = dialog.positiveText;

		if (positiveText != null)
		{
			positiveButton.setText(positiveText);
			positiveButton.setOnClickListener(new View.OnClickListener()
												{
													@Override
													public void onClick(View v)
													{
														// The action is launched before the positive
														// interaction is reported. launchAction calls
														// finish(), but the listener still runs to its end.
														launchAction();
														Analytics.getInstance().reportInteraction(ActivityDialog.this, true, analyticsData);
													}
												}
			);
		}
		else
		{
			positiveButton.setVisibility(View.GONE);
		}

		String negativeText = dialog.negativeText;

		if (negativeText != null)
		{
			negativeButton.setText(negativeText);
			negativeButton.setOnClickListener(new View.OnClickListener()
												{
													@Override
													public void onClick(View v)
													{
														// The negative interaction is reported before the
														// activity closes.
														Analytics.getInstance().reportInteraction(ActivityDialog.this, false, analyticsData);
														finish();
													}
												}
			);
		}
		else
		{
			negativeButton.setVisibility(View.GONE);
		}
	}

	/**
	 * SHOW_DIALOG only closes the activity. Other types get an intent from ActionIntents. A null
	 * intent shows a toast and reports an error. The "com.belmenix.cmg.sendSms" action is handed
	 * to CmgMessages.sendSms instead of startActivity. Any other intent is started, and
	 * ActivityNotFoundException or SecurityException is caught, logged and shown as a long toast.
	 */
	public final void launchAction()
	{
		//a plain SHOW_DIALOG has nothing to launch, so just dismiss the dialog
		if (!this.response.actionType.equals("SHOW_DIALOG"))
		{
			Intent intent = ActionIntents.create(getApplicationContext(), this.response);
			if (intent == null)
			{
				Toast.makeText(
						getApplicationContext(),
						R.string.error_invalid_action_intent,
						Toast.LENGTH_SHORT
								  ).show();

				CmgReporter.report(CmgStatus.Stage.MESSAGE_ARRIVED,CmgStatus.Code.ERROR_INVALID_ACTION_INTENT,"Invalid action intent - aborting.");

			}
			else
			{
				CmgReporter.report(CmgStatus.Stage.MESSAGE_ARRIVED, CmgStatus.Code.INFO_ACTION_CLICKED,
						"User has clicked OK button - launching action.");
				if (intent.getAction().equals("com.belmenix.cmg.sendSms"))
				{
					CmgMessages.sendSms(
							getApplicationContext(),
							intent
										  );
				}
				else
				{
					try
					{
						startActivity(intent);
					}
					catch (ActivityNotFoundException e)
					{
						Toast.makeText(
								getApplicationContext(),
								"Nie znaleziono aplikacji",
								Toast.LENGTH_LONG
									  ).show();
						CmgLog.error("sample.cmg.ActivityDialog", e.getMessage());
					}
					catch (SecurityException e)
					{
						Toast.makeText(
								getApplicationContext(),
								"Aplikacja nie pozwala na jej otworzenie",
								Toast.LENGTH_LONG
									  ).show();
						CmgLog.error("sample.cmg.ActivityDialog", e.getMessage());
					}
				}
			}
		}

		// Runs on every path, failures included, so the activity never stays open after a confirm.
		finish();
	}
}
