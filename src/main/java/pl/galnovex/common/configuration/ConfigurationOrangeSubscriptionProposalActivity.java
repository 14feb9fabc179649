package pl.galnovex.common.configuration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.BillingOffer;
import unnamed.BillingConfig;
import unnamed.SubscriptionManager;
import unnamed.ConfirmClickListener;
import unnamed.CancelClickListener;
import unnamed.ProgressCancelListener;
import unnamed.MessageHandler;
import unnamed.PurchaseTask;
import unnamed.PurchaseCallback;
import unnamed.BillingManager;
import unnamed.ClassTag;
import unnamed.DebugChecks;
import unnamed.AppLog;
import unnamed.ActionBarHelper;
import unnamed.WebViewConfigurator;
import unnamed.ProgressDialogs;
import unnamed.CustomAlertDialogBuilder;

/**
 * Shows the trial offer page and prepares a PurchaseTask that runs on start. Every task outcome
 * cancels it.
 */
public class ConfigurationOrangeSubscriptionProposalActivity extends BaseActivity implements PurchaseCallback
{
  protected String tag = ClassTag.of(this);

  private final String trialPagePath = "Orange/trial.html";

  private ProgressDialog progressDialog;
  private PurchaseTask purchaseTask;
  private Handler handler;

  private WebView webView;

  public ConfigurationOrangeSubscriptionProposalActivity()
  {
    super();
    // Built in the constructor on the main looper so it exists before onCreate. onWrongTime hands
    // it to the wrong-time dialog as a Messenger.
    handler = new MessageHandler(this, Looper.getMainLooper());
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.initActivity(savedInstanceState, true, true);
    setContentView(R.layout.configuration_orange);

    final ActionBarHelper actionBar = super.getActionBarHolder();
    if (actionBar != null)
    {
      actionBar.setTitle(R.string.s_dlg_orange_text);
      actionBar.show();
    }
    initWebView();
    loadTrialPage();
    startPurchase();
  }

  /**
   * Binds the web view and sets the texts of the offer buttons.
   */
  private void initWebView()
  {
    webView = (WebView) findViewById(R.id.contentWeb);
    WebViewConfigurator.apply(webView);
    webView.setWebChromeClient(new WebChromeClient());

    final Button b7 = (Button) findViewById(R.id.accept_7);
    final String daysCapital = AppBase.getStringByResId(R.string.send_sms_days);
    b7.setText(BillingOffer.SHORT_PERIOD + " " + daysCapital);

    final Button b30 = (Button) findViewById(R.id.accept_30);
    b30.setText(BillingOffer.LONG_PERIOD + " " + daysCapital);
  }

  /**
   * Loads all required strings to the WebView.
   */
  private void loadTrialPage()
  {
    String assettName = String.format(trialPagePath);
    if (assetExists(this, "")) assettName = "";

    if (DebugChecks.ENABLED)
      DebugChecks.check(!TextUtils.isEmpty(assettName));

    // readAsset returns "" on failure, which would leave the placeholders below nothing to
    // replace.
    String html = readAsset(assettName);

    if (DebugChecks.ENABLED)
      DebugChecks.check(!TextUtils.isEmpty(html));

    final BillingManager billingManager = BillingManager.getInstance(AppBase.getAppCtx());
    BillingConfig priceOffer = BillingConfig.createOffer(billingManager.getProductKey(), true, BillingOffer.LONG_PERIOD);
    // Falls back to the default configuration when the product key has no offer.
    if (priceOffer == null)
    {
     priceOffer = BillingConfig.createDefault();
    }


    // The price string is followed by the VAT-included text, separated by a space.
    final String subscriptionPrice = priceOffer.getPrice(false) + " " +
        AppBase.getStringByResId(R.string.aam_settings_general_license_vat_included);

    // String.replace swaps every occurrence of a token. Tokens absent from the page are ignored.
    html = html.replace("$LINE1$", AppBase.getStringByResId(R.string.config_orange_subscription_line_1));
    html = html.replace("$LINE2$", AppBase.getStringByResId(R.string.config_orange_subscription_line_2));
    html = html.replace("$LINE3$", AppBase.getStringByResId(R.string.config_orange_subscription_line_3));
    html = html.replace("$LINE4$", AppBase.getStringByResId(R.string.config_orange_subscription_line_4));
    html = html.replace("$LINE5$", AppBase.getStringByResId(R.string.config_orange_subscription_line_5));
    html = html.replace("$PRICE$", subscriptionPrice);

    html = html.replace("$DAYS$", String.valueOf(priceOffer.getDays()));
    // Trial days are a fixed value here, not read from the offer.
    html = html.replace("$TRIALDAYS$", String.valueOf(14));

    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);

    // No base URL or MIME type. The page text is declared as UTF-8.
    webView.loadDataWithBaseURL(null, html, null, "utf-8", null);
  }

  /**
   * Read initial web page asset.
   *
   * @param assetName Asset name
   * @return the contents of the asset, or an empty string if it can't be read
   */
  private String readAsset(final String assetName)
  {
    // Returns "" on any IOException. Bytes are decoded with the default charset.
    String values = "";

    AssetManager assets = this.getAssets();
    try
    {
      InputStream input = assets.open(assetName);
      int size = input.available();
      byte[] buffer = new byte[size];
      input.read(buffer);
      values = new String(buffer);
    }
    catch (IOException e)
    {
      if (AppLog.isEnabled())
        AppLog.error(tag, "ex", e);
    }
    return values;
  }

  /**
   * Checks whether the given asset can be opened.
   *
   * @param context The context to use.
   * @param path    The asset path to check.
   * @return Whether the asset exists.
   */
  public boolean assetExists(final Context context, final String path)
  {
    // Any IOException, not only a missing file, counts as absent. The opened stream is closed at
    // once.
    boolean isLocalized = true;
    try
    {
      context.getAssets().open(path).close();
    }
    catch (FileNotFoundException ex)
    {
      isLocalized = false;
      if (AppLog.isEnabled())
        AppLog.warn(tag, "assetExists failed: " + ex.toString());
    }
    catch (IOException e)
    {
      isLocalized = false;
      if (AppLog.isEnabled())
        AppLog.warn(tag, "assetExists failed: " + e.toString());
    }
    return isLocalized;
  }

  /**
   * Returns the purchase task of the given activity.
   *
   * @return the purchase task
   */
  public static PurchaseTask getPurchaseTask(final ConfigurationOrangeSubscriptionProposalActivity context)
  {
    return context.purchaseTask;
  }

  /**
   * Activates the subscription on the given activity.
   */
  public static void activateSubscriptionFor(final ConfigurationOrangeSubscriptionProposalActivity context)
  {
    context.activateSubscription();
  }

  /**
   * Prepares the progress dialog and the purchase task.
   */
  private void startPurchase()
  {
    // The progress dialog exists only while AppLog is enabled; otherwise onStart has no dialog to
    // show.
    if (AppLog.isEnabled())
    {
      progressDialog = ProgressDialogs.create(this, R.string.s_server_connect_in_progress, new ProgressCancelListener(this));
    }
    purchaseTask = new PurchaseTask(this);
  }

  /**
   * Cancels purchase and closes progress dialog.
   */
  private synchronized void cancelPurchase()
  {
    // Safe to call repeatedly. The dialog reference is dropped only if it was showing, so a hidden
    // dialog is shown again by the next onStart.
    if (purchaseTask != null)
    {
      purchaseTask.cancel(false);
      purchaseTask = null;
    }
    if (progressDialog != null)
    {
      if (progressDialog.isShowing())
      {
        progressDialog.dismiss();
        progressDialog = null;
      }
    }
  }

  /**
   * Method is called during onStart when the activity begins to be visible to the user. The purchase request is started
   * that time.
   */
  @Override
  public void onStart()
  {
    if (progressDialog != null)
    {
      progressDialog.show();
    }
    if (purchaseTask != null)
    {
      purchaseTask.execute();
    }
    super.onStart();
  }

  @Override
  public void onDestroy()
  {
    cancelPurchase();
    super.onDestroy();
  }

  @Override
  public void onTimeReceived(Date time)
  {
  }

  /**
   * Method is called if error occurs during purchase initialization.
   */
  @Override
  public void onError()
  {
    if (AppLog.isEnabled())
      AppLog.debug(tag, "ConfigurationOrangeRunSubscriptionProposalActivity::onError");
    cancelPurchase();
  }

  /**
   * Method is called if wrong date is detected on device.
   */
  @Override
  public void onWrongTime()
  {
    if (AppLog.isEnabled())
      AppLog.debug(tag, "ConfigurationOrangeRunSubscriptionProposalActivity::onWrongTime");

    cancelPurchase();
    Intent intent = new Intent(AppBase.getAppCtx(), ConfigurationOrangeWrongTimeDialog.class);
    // for activities started from non-activity:
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The dialog replies through this Messenger to the handler built in the constructor.
    intent.putExtra(ConfigurationOrangeWrongTimeDialog.messengerExtraKey, new Messenger(handler));
    startActivity(intent);
  }

  /**
   * Method is called if the device time is accepted.
   */
  @Override
  public void onAcceptedTime()
  {
    if (AppLog.isEnabled())
      AppLog.debug(tag, "ConfigurationOrangeRunSubscriptionProposalActivity::onAcceptedTime");
    cancelPurchase();
  }

  /**
   * Method is called if the purchase check is aborted.
   */
  @Override
  public void onAborted()
  {
    if (AppLog.isEnabled())
      AppLog.debug(tag, "ConfigurationOrangeRunSubscriptionProposalActivity::onAborted");
    cancelPurchase();
  }

  /**
   * Method is called when a button in initial dialog is pressed. Unless it is the reject button, it starts dialog to
   * ask user about confirming the subscription.
   *
   * @param view Button that was pressed.
   */
  public void onConfirmClicked(final View view)
  {
    // Runs before the branch, so the subscription is enabled even when the reject button was
    // pressed.
    activateSubscription();

    if (view.getId() != R.id.reject)
    {
      final ConfirmClickListener ok = new ConfirmClickListener(this, view);
      final CancelClickListener cancel = new CancelClickListener(this);
      CustomAlertDialogBuilder dialog = new CustomAlertDialogBuilder(this, getString(R.string.s_dlg_orange_confirm), cancel, ok);
      dialog.create().show();
    }
    else if (view.getId() == R.id.reject)
    {
      SplashScreenActivity.start(this);
    }
    else
    {
      if (DebugChecks.ENABLED) DebugChecks.check(false);
    }
  }

  /**
   * Activates the subscription of the current product.
   */
  private void activateSubscription()
  {
    final String productKey = BillingManager.getInstance(AppBase.getAppCtx()).getProductKey();
    SubscriptionManager.setEnabled(AppBase.getAppCtx(), productKey, true);
  }

  @Override
  public String getPrimaryText()
  {
    return null;
  }

  @Override
  public String getSecondaryText()
  {
    return "Configuration Orange Subscription Proposal";
  }
}
