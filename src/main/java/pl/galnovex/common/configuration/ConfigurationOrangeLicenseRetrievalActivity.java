/*
 * Drives the screen for an SMS-based license purchase, trial or cancellation of the current
 * product, and lets the user type and submit a license key. onCreate reads intent extras to pick a
 * BillingOffer and set the purchaseStarted, cancelRequested and sendPending flags. onStart
 * registers three receivers, redraws the screen through updateState and launches a RetrievalTask
 * for each raised flag. updateState and onConfirmClicked both read the error, step state and
 * license of a PurchaseProcess that loadCurrentProduct fetches anew on each call. Static wrappers
 * expose private methods to code outside the class.
 */
package pl.galnovex.common.configuration;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.BillingOffer;
import unnamed.BillingConfig;
import unnamed.SubscriptionManager;
import unnamed.PurchaseProcess;
import unnamed.PurchaseErrorType;
import unnamed.PurchaseStepState;
import unnamed.AppResources;
import unnamed.LicenseEditorActionListener;
import unnamed.LicenseTextWatcher;
import unnamed.RetrievalParams;
import unnamed.LicenseRefreshReceiver;
import unnamed.RegistrationReceiver;
import unnamed.SmsReceiver;
import unnamed.RetrievalTask;
import unnamed.BillingStatus;
import unnamed.BillingManager;
import unnamed.ClassTag;
import unnamed.DebugChecks;
import unnamed.AppLog;
import unnamed.ActionBarHelper;
import unnamed.LicenseLocation;

public class ConfigurationOrangeLicenseRetrievalActivity extends BaseActivity
{
  public String tag = ClassTag.of(this);
  /**
   * Intent extra keys, read in onCreate, isGoToMapButton, isLicenseReadOnly, closeActivity and
   * returnToMainScreen; setOkButtonText also writes EXTRA_PARAM_ON_CONFIRM_GO_TO_MAPACTIVITY back
   * into the intent.
   */
  public static String EXTRA_PARAM_START_PRODUCT_PURCHASE = "extra_param_start_product_purchase";
  public static String EXTRA_PARAM_START_PRODUCT = "extra_param_start_product";
  public static String EXTRA_PARAM_START_CANCEL_SUBSCRIPTION = "extra_param_start_cancel_subscription";
  public static String EXTRA_PARAM_START_TRIAL_PURCHASE = "extra_param_start_trial_purchase";
  public static String EXTRA_PARAM_IS_CHILD_ACTIVITY = "extra_param_is_child_activity";
  public static String EXTRA_PARAM_ON_END_GO_TO_MAPACTIVITY = "extra_param_on_end_go_to_mapactivity";
  public static String EXTRA_PARAM_ON_CONFIRM_GO_TO_MAPACTIVITY = "extra_param_on_confirm_go_to_mapactivity";
  public static String EXTRA_PARAM_ON_ERROR_RESET_SUBSCRIPTION_PROPOSED_FLAG = "extra_param_on_error_reset_subscription_proposed_flag";
  public static String EXTRA_PARAM_SUBSCRIPTION_LENGTH = "extra_param_subscription_length";
  /**
   * Bundle keys under which onSaveInstanceState stores the three flags that onCreate restores on
   * recreation.
   */
  public static String SAVED_KEY_START_PURCHASE = "saved_key_start_purchase";
  public static String SAVED_KEY_CANCEL_SUBSCRIPTION = "saved_key_cancel_subscription";
  public static String SAVED_KEY_REGISTRATION_TIMEOUT = "saved_key_registration_timeout";

  TextView messageView;
  TextView operatorMessageView;
  EditText licenseEditText;
  ProgressBar progressBar;
  public Button okButton;

  /**
   * While true, every onStart builds and executes a new purchase RetrievalTask from subscription,
   * so subscription must be set whenever this is.
   */
  public boolean purchaseStarted = false;
  public boolean cancelRequested = false;
  /**
   * Raised once at first creation when the process already holds a received license SMS; onStart
   * clears it and resubmits.
   */
  boolean sendPending = false;
  /**
   * Once set, later updateState calls keep showing the license-problem message even when showError
   * is false.
   */
  boolean errorShown = false;

  RegistrationReceiver registrationReceiver;
  LicenseRefreshReceiver licenseReceiver;
  SmsReceiver smsReceiver;
  RetrievalTask retrievalTask;
  Handler handler;
  /**
   * When true, any purchase error seen by updateState turns the product's subscription off.
   */
  boolean resetSubscriptionFlag = false;
  /**
   * Cleared at the start of each updateState and raised only on a license-validation timeout;
   * while true, onConfirmClicked skips retry and license sending.
   */
  public boolean timedOut = false;
  /**
   * Set when a typed license is sent; updateState then treats the screen as being in the
   * registration phase.
   */
  boolean registering = false;
  /**
   * Offer handed to RetrievalTask; rebuilt from intent extras in onCreate rather than saved in the
   * bundle.
   */
  BillingOffer subscription;

  /**
   * Calls {@link #submitCurrentLicense()} on the given activity.
   *
   * @param context Activity to use.
   */
  public static void sendStoredLicense(final ConfigurationOrangeLicenseRetrievalActivity context)
  {
    context.submitCurrentLicense();
  }

  /**
   * Shows "go to map" button or "ok" button
   *
   * @param flag If true "go to map" is shown, if false "ok" button is shown
   */
  public static void setGoToMapState(final ConfigurationOrangeLicenseRetrievalActivity context, boolean flag)
  {
    context.setOkButtonText(flag);
  }

  /**
   * True when either go-to-map extra is set or, failing that, when the pressed button's label
   * equals the go-to-map string.
   */
  private boolean isGoToMapButton(final View view)
  {
    boolean gotoMap = getIntent().getBooleanExtra(EXTRA_PARAM_ON_END_GO_TO_MAPACTIVITY, false) || getIntent().getBooleanExtra(EXTRA_PARAM_ON_CONFIRM_GO_TO_MAPACTIVITY, false);
    if (!gotoMap)
    {
      // The view is cast to Button, so the caller must pass the button itself.
      final Button button = (Button) view;
      String gotoMapStr = AppBase.getStringByResId(R.string.s_dlg_orange_gotomap);
      if (gotoMapStr.equals(button.getText()))
      {
        gotoMap = true;
      }
    }
    return gotoMap;
  }

  private void bindViews()
  {
    messageView = (TextView) findViewById(R.id.message);
    operatorMessageView = (TextView) findViewById(R.id.operator_message);
    licenseEditText = (EditText) findViewById(R.id.license);
    okButton = (Button) findViewById(R.id.ok);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);

    licenseEditText.setHint("A1234567890");
    // Suggestions are off for the key field, and the IME shows a Go action that
    // LicenseEditorActionListener receives.
    licenseEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    licenseEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_ACCESSORY_ACTION | EditorInfo.IME_ACTION_GO);
    licenseEditText.setOnEditorActionListener(new LicenseEditorActionListener(this));
    licenseEditText.addTextChangedListener(new LicenseTextWatcher(this));
  }


  /**
   * Restarts the purchase with the product key exactly as BillingManager returns it, while the
   * process is looked up by the lowercased key.
   */
  private void submitCurrentLicense()
  {
    final String productKey = BillingManager.getInstance(AppBase.getAppCtx()).getProductKey();
    loadCurrentProduct().startPurchase(productKey);
  }


  /**
   * Not cached: each call resolves the process again, e.g. key "ABC" gives the process for "abc".
   */
  private static PurchaseProcess loadCurrentProduct()
  {
    final BillingManager billingManager = BillingManager.getInstance(AppBase.getAppCtx());
    final String productKey = billingManager.getProductKey();
    return PurchaseProcess.forProduct(AppBase.getAppCtx(), productKey.toLowerCase());
  }

  /**
   * Storing the choice in the intent lets isGoToMapButton see it, and it survives recreation
   * because the intent is kept.
   */
  private void setOkButtonText(final boolean goToMap)
  {
    final String s = AppBase.getStringByResId(goToMap ? R.string.s_dlg_orange_gotomap : R.string.s_ok);
    okButton.setText(s);
    getIntent().putExtra(EXTRA_PARAM_ON_CONFIRM_GO_TO_MAPACTIVITY, goToMap);
  }


  /**
   * Error text is written first; state branches may then override it, and the final message is
   * applied only if non-empty, so an earlier text can stay on screen.
   */
  private synchronized void updateState(boolean showError)
  {
    final PurchaseErrorType error = loadCurrentProduct().getError();
    final PurchaseStepState state = loadCurrentProduct().getState();
    final String operatorMessage = loadCurrentProduct().getOperatorMessage();

    timedOut = false;
    if (error != PurchaseErrorType.None)
    {
      if (resetSubscriptionFlag)
      {
        disableSubscription();
      }
      // E.g. error text "Failed" plus detail "42" gives "Failed (42)"; with no resource and no
      // detail the message view is cleared.
      String title = "";
      if (error.getMessageResId() > 0)
      {
        title = AppBase.getStringByResId(error.getMessageResId());
      }
      final String errorDetail = loadCurrentProduct().getErrorDetail();
      if (!TextUtils.isEmpty(errorDetail))
      {
        title += " (" + errorDetail + ")";
      }
      messageView.setText(title);
    }

    // Replaces the text for a long SMS wait; the default state message below skips this state, so
    // this text stays.
    if (state == PurchaseStepState.ExtendedWaitingForSmsResponse && error == PurchaseErrorType.None)
    {
      final String msg = AppBase.getStringByResId(R.string.s_dlg_orange_state_waiting_too_long);
      messageView.setText(msg);
    }

    String message = "";

    // License phase: the license SMS arrived, registration finished, or the user's key is being
    // registered.
    if (state == PurchaseStepState.SmsWithLicenseReceived
        || state == PurchaseStepState.LicenseRegistrationCompleted
        || registering)
    {
      final BillingManager billingManager = BillingManager.getInstance(AppBase.getAppCtx());
      BillingStatus billingStatus = billingManager.getStatus();
      // The license is taken from the process first, then from the text field, then defaults to ""
      // so the comparisons below never see null.
      String license = loadCurrentProduct().getLicense();
      if (TextUtils.isEmpty(license))
      {
        license = licenseEditText.getText().toString();
      }
      if (TextUtils.isEmpty(license))
      {
        license = "";
      }
      final String checkLicense = billingStatus.getActiveLicense();

      boolean validationError = billingStatus.isInvalid();
      boolean licenseValid = billingStatus.isValid();

      // Outside read-only mode the key is shown but locked, with the cursor at its end.
      if (!isLicenseReadOnly())
      {
        licenseEditText.setVisibility(View.VISIBLE);
        licenseEditText.setText(license);
        licenseEditText.setSelection(licenseEditText.getText().length());
        licenseEditText.setEnabled(false);
      }

      if (state == PurchaseStepState.SmsWithLicenseReceived)
      {
        progressBar.setVisibility(View.VISIBLE);
      }
      else
      {
        progressBar.setVisibility(View.GONE);
      }

      final int licenseCode = billingManager.getLicenseCode();
      if (AppLog.isEnabled())
      {
        AppLog.info(tag, "UpdateState: " + checkLicense + " : " + license + " : " + licenseCode);
      }

      // nonOrange is false only when the license matches the active one ignoring case and the
      // license code is 0, e.g. "a1" against "A1" with code 0.
      boolean nonOrange = !(license.equalsIgnoreCase(checkLicense) && licenseCode == 0);
      if (!nonOrange && licenseValid)
      {
        message = AppBase.getStringByResId(R.string.s_mapregister_dlg_register_is_ok);
        setLicenseInputState(false);
      }
      else if ((validationError && showError) || errorShown)
      {
        progressBar.setVisibility(View.GONE);
        errorShown = true;
        if (!nonOrange && licenseValid)
        {
          message = AppResources.getString(R.string.s_dlg_orange_non_orange_license_problem);
        }
        else
        {
          message = AppResources.getString(R.string.s_dlg_orange_license_problem);
        }
        setLicenseInputState(true);
      }
      else if (state == PurchaseStepState.SmsWithLicenseReceived && error == PurchaseErrorType.Timeout)
      {
        // Licence key validation timed out.
        timedOut = true;
        showTimeoutState(true);
      }
    }

    // After a successful cancellation the button shows plain OK, not go to map.
    if (state == PurchaseStepState.CancellationSuccessfull)
    {
      showTimeoutState(false);
    }

    // The SMS response is late or timed out: read-only screens hide the key field, others let the
    // user type a key.
    if ((state == PurchaseStepState.WaitingForSmsResponse && error == PurchaseErrorType.Timeout)
        || state == PurchaseStepState.ExtendedWaitingForSmsResponse
        || state == PurchaseStepState.ExtendedWaitingForSmsDeliveryConfirm)
    {
      if (isLicenseReadOnly())
      {
        showEmptyLicenseState();
      }
      else
      {
        showLicenseInput();
      }
    }

    if (state == PurchaseStepState.WaitingForSmsDeliveryConfirm && error == PurchaseErrorType.Timeout)
    {
      showEmptyLicenseState();
    }

    // Close is shown for a purchase-SMS timeout or any error other than a timeout.
    if (state == PurchaseStepState.SendPurchaseSms && error == PurchaseErrorType.Timeout)
    {
      showCloseButton();
    }
    else if (error != PurchaseErrorType.None && error != PurchaseErrorType.Timeout)
    {
      showCloseButton();
    }

    if (!TextUtils.isEmpty(operatorMessage))
    {
      operatorMessageView.setVisibility(View.VISIBLE);
      operatorMessageView.setText(operatorMessage);
    }
    else
    {
      operatorMessageView.setVisibility(View.GONE);
    }

    // Default per-state text is used only when nothing else was chosen, there is no error, and the
    // state is not the extended wait handled above.
    if (state.getMessageResId() > 0 && TextUtils.isEmpty(message) && error == PurchaseErrorType.None &&
        state != PurchaseStepState.ExtendedWaitingForSmsResponse)
    {
      if (registering)
      {
        message = AppBase.getStringByResId(R.string.s_mapregister_dlg_register_in_progress);
      }
      else
      {
        message = AppBase.getStringByResId(state.getMessageResId());
        if (state != PurchaseStepState.CancellationSuccessfull)
        {
          // Two dots mark a step still in progress; the cancellation-success text is final and
          // gets none.
          message += "..";
        }
      }
    }

    // An empty message leaves the message view's previous text unchanged.
    if (!TextUtils.isEmpty(message))
    {
      messageView.setText(message);
    }
  }

  /**
   * hasLicense picks the go-to-map label; validation timeout passes true, cancellation success
   * passes false.
   */
  private void showTimeoutState(boolean hasLicense)
  {
    okButton.setEnabled(true);
    progressBar.setVisibility(View.GONE);
    licenseEditText.setVisibility(View.GONE);

    // Show "OK" button.
    okButton.setVisibility(View.VISIBLE);
    okButton.setEnabled(true);
    setOkButtonText(hasLicense);
  }

  /**
   * The label is always plain OK here; enabled only controls whether the key can be edited.
   */
  private void setLicenseInputState(boolean enabled)
  {
    okButton.setEnabled(true);
    progressBar.setVisibility(View.GONE);
    licenseEditText.setVisibility(View.VISIBLE);
    licenseEditText.setEnabled(enabled);

    // Show "OK" button.
    okButton.setVisibility(View.VISIBLE);
    okButton.setEnabled(true);
    setOkButtonText(false);
  }


  /**
   * An empty key field switches the label to go to map, otherwise it is plain OK.
   */
  private void showEmptyLicenseState()
  {
    okButton.setVisibility(View.VISIBLE);
    okButton.setEnabled(true);
    setOkButtonText(TextUtils.isEmpty(licenseEditText.getText().toString()));
    progressBar.setVisibility(View.GONE);
    licenseEditText.setVisibility(View.GONE);
  }

  /**
   * The field is shown after showEmptyLicenseState, which hides it, so the order of these calls
   * matters.
   */
  private void showLicenseInput()
  {
    showEmptyLicenseState();
    licenseEditText.setVisibility(View.VISIBLE);
    licenseEditText.setEnabled(true);
  }

  /**
   * Sets the label directly without updating the go-to-map intent extra.
   */
  private void showCloseButton()
  {
    okButton.setEnabled(true);
    progressBar.setVisibility(View.GONE);
    licenseEditText.setVisibility(View.GONE);

    // Show "Close" button.
    okButton.setVisibility(View.VISIBLE);
    okButton.setEnabled(true);
    okButton.setText(AppBase.getStringByResId(R.string.s_close_window));
  }

  private boolean isLicenseReadOnly()
  {
    // Read-only when the subscription is already active or the screen was opened to cancel it.
    return loadCurrentProduct().isSubscriptionActive() || getIntent().getBooleanExtra(EXTRA_PARAM_START_CANCEL_SUBSCRIPTION, false);
  }


  @Override
  public void onCreate(final Bundle savedInstanceState)
  {
    super.initActivity(savedInstanceState, true, true);
    setContentView(R.layout.configuration_orange_retrieval);

    handler = new Handler();

    final ActionBarHelper actionBar = super.getActionBarHolder();
    if (actionBar != null)
    {
      if (getIntent().getBooleanExtra(EXTRA_PARAM_START_CANCEL_SUBSCRIPTION, false))
      {
        actionBar.setTitle(R.string.s_dlg_orange_cancel_text);
      }
      else
      {
        actionBar.setTitle(R.string.s_dlg_orange_text);
      }
      actionBar.show();
    }

    // Defaults to BillingOffer.LONG_PERIOD when the extra is missing.
    final int subscriptionLength = getIntent().getIntExtra(EXTRA_PARAM_SUBSCRIPTION_LENGTH, BillingOffer.LONG_PERIOD);

    // Offers are rebuilt on every creation, including recreation, because subscription is not
    // saved in the bundle; a null trial offer finishes the screen and returns before bindViews.
    if (getIntent().getBooleanExtra(EXTRA_PARAM_START_TRIAL_PURCHASE, false))
    {
      final BillingOffer config = BillingConfig.createOffer(BillingManager.getInstance(AppBase.getAppCtx()).getProductKey(), subscriptionLength);
      subscription = config;
      if (DebugChecks.ENABLED)
      {
        DebugChecks.check(config != null);
      }
      if (config == null)
      {
        finish();
        return;
      }
    }

    if (getIntent().getBooleanExtra(EXTRA_PARAM_START_PRODUCT_PURCHASE, false))
    {
      final Bundle data = getIntent().getBundleExtra(EXTRA_PARAM_START_PRODUCT);
      subscription = BillingConfig.fromBundle(data);
    }


    // Only first creation sets the action flags from extras; on recreation they come from the
    // saved bundle instead.
    if (savedInstanceState == null)
    {
      if (getIntent().getBooleanExtra(EXTRA_PARAM_START_CANCEL_SUBSCRIPTION, false))
      {
        final BillingOffer offer = BillingConfig.createOffer(BillingManager.getInstance(AppBase.getAppCtx()).getProductKey(), subscriptionLength);
        subscription = offer;
        cancelRequested = true;
      }

      if (getIntent().getBooleanExtra(EXTRA_PARAM_START_TRIAL_PURCHASE, false))
      {
        purchaseStarted = true;
        final BillingOffer config = BillingConfig.createOffer(BillingManager.getInstance(AppBase.getAppCtx()).getProductKey(), subscriptionLength);
        subscription = config;
        if (DebugChecks.ENABLED)
        {
          DebugChecks.check(config != null);
        }
        if (config == null)
        {
          finish();
          return;
        }
      }

      if (getIntent().getBooleanExtra(EXTRA_PARAM_START_PRODUCT_PURCHASE, false))
      {
        purchaseStarted = true;
        final Bundle data = getIntent().getBundleExtra(EXTRA_PARAM_START_PRODUCT);
        subscription = BillingConfig.fromBundle(data);
      }
      else
      {
        // Without a product-purchase request, a process already holding the license SMS gets its
        // license resubmitted in onStart.
        final PurchaseStepState state = loadCurrentProduct().getState();
        if (state == PurchaseStepState.SmsWithLicenseReceived)
        {
          sendPending = true;
        }
      }

      if (getIntent().getBooleanExtra(EXTRA_PARAM_ON_ERROR_RESET_SUBSCRIPTION_PROPOSED_FLAG, false))
      {
        resetSubscriptionFlag = true;
      }
    }
    else
    {
      // The task kept from the previous instance is cancelled; onStart starts a fresh one bound to
      // this instance if a flag is still set.
      retrievalTask = (RetrievalTask) getLastNonConfigurationInstance();
      if (retrievalTask != null)
      {
        retrievalTask.cancel(false);
        retrievalTask = null;
      }
      purchaseStarted = savedInstanceState.getBoolean(SAVED_KEY_START_PURCHASE);
      cancelRequested = savedInstanceState.getBoolean(SAVED_KEY_CANCEL_SUBSCRIPTION);
      timedOut = savedInstanceState.getBoolean(SAVED_KEY_REGISTRATION_TIMEOUT);
    }

    // Runs only after the early returns, so views stay null when the screen finishes during
    // creation.
    bindViews();
  }

  @Override
  public Object onRetainNonConfigurationInstance()
  {
    // Handed to the next instance so its onCreate can cancel it.
    return retrievalTask;
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    // Only these three flags persist; subscription and the remaining flags are rebuilt from the
    // intent or reset.
    outState.putBoolean(SAVED_KEY_START_PURCHASE, purchaseStarted);
    outState.putBoolean(SAVED_KEY_CANCEL_SUBSCRIPTION, cancelRequested);
    outState.putBoolean(SAVED_KEY_REGISTRATION_TIMEOUT, timedOut);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart()
  {
    // Receivers are created once per instance, registered on each start and unregistered in
    // onStop, so they deliver only while the screen is started.
    if (smsReceiver == null)
    {
      smsReceiver = new SmsReceiver(this);
    }

    if (licenseReceiver == null)
    {
      licenseReceiver = new LicenseRefreshReceiver(this);
    }

    if (registrationReceiver == null)
    {
      registrationReceiver = new RegistrationReceiver(this);
    }

    AppBase.getGlobalReceiver().register(smsReceiver);
    AppBase.getGlobalReceiver().register(licenseReceiver);
    AppBase.getGlobalReceiver().register(registrationReceiver);


    // Redraws from the existing process state before any task starts, without forcing the license
    // error.
    updateState(false);


    if (purchaseStarted)
    {
      retrievalTask = new RetrievalTask(this, new RetrievalParams(this, false, subscription.toBundle(), AppBase.getAutomapaDeviceId(LicenseLocation.DEVICE)), true);
      retrievalTask.execute();
    }

    if (cancelRequested)
    {
      // Cancellation tolerates a missing offer and passes a null bundle.
      final Bundle data = (subscription == null ? null : subscription.toBundle());

      retrievalTask = new RetrievalTask(this, new RetrievalParams(this, true, data, AppBase.getAutomapaDeviceId(LicenseLocation.DEVICE)), true);
      retrievalTask.execute();
    }

    if(sendPending)
    {
      // Cleared before submitting so the resubmission happens once.
      sendPending = false;
      submitCurrentLicense();
    }

    super.onStart();
  }

  @Override
  protected void onStop()
  {
    // removing receivers:
    AppBase.getGlobalReceiver().unregister(smsReceiver);
    AppBase.getGlobalReceiver().unregister(licenseReceiver);
    AppBase.getGlobalReceiver().unregister(registrationReceiver);

    super.onStop();
  }

  public void closeActivity()
  {
    // The splash screen is opened before finishing only when the end-go-to-map extra is set.
    if (getIntent().getBooleanExtra(EXTRA_PARAM_ON_END_GO_TO_MAPACTIVITY, false))
    {
      SplashScreenActivity.start(this);
    }
    finish();
  }

  @Override
  public void onBackPressed()
  {
    // Default back handling runs first, then closeActivity may open the splash screen.
    super.onBackPressed();
    closeActivity();
  }

  public void onConfirmClicked(final View view)
  {
    if (view.getId() == R.id.ok)
    {
      final PurchaseErrorType error = loadCurrentProduct().getError();
      final PurchaseStepState state = loadCurrentProduct().getState();

      // Stays true unless a typed license is sent, in which case the screen remains open to show
      // registration progress.
      boolean finish = true;
      if (state == PurchaseStepState.CancellationSuccessfull)
      {
        finish();
      }
      else
      {
        if (!timedOut)
        {
          final String license = licenseEditText.getText().toString();
          final BillingStatus billingStatus = BillingManager.getInstance(AppBase.getAppCtx()).getStatus();
          boolean valid = billingStatus.isValid();
          boolean entered = billingStatus.isEntered();

          // Enters here when the license is already valid and entered, the field is empty, or the
          // typed text is not a valid license format; a retry may be issued, then the screen
          // closes.
          if ((valid && entered) || TextUtils.isEmpty(license) || !BillingManager.isValidLicense(license))
          {
            // Retries on operator error, on timeout during an extended wait, or on any error
            // outside the extended waits; the last branch adds no case the third does not already
            // cover.
            if (error == PurchaseErrorType.OperatorError)
            {
              loadCurrentProduct().retry();
            }
            else if (error == PurchaseErrorType.Timeout && (state == PurchaseStepState.ExtendedWaitingForSmsResponse || state == PurchaseStepState.ExtendedWaitingForSmsDeliveryConfirm))
            {
              loadCurrentProduct().retry();
            }
            else if (error != PurchaseErrorType.None && state != PurchaseStepState.ExtendedWaitingForSmsResponse && state != PurchaseStepState.ExtendedWaitingForSmsDeliveryConfirm)
            {
              loadCurrentProduct().retry();
            }
            else if (error != PurchaseErrorType.None && error != PurchaseErrorType.Timeout && state != PurchaseStepState.WaitingForSmsDeliveryConfirm && state != PurchaseStepState.WaitingForSmsResponse)
            {
              loadCurrentProduct().retry();
            }
          }
          else
          {
            // Sending: the button is locked and progress shown; the process's stored license and
            // error are cleared so the next updateState shows no stale values.
            okButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            registering = true;

            final String productKey = BillingManager.getInstance(AppBase.getAppCtx()).getProductKey();
            loadCurrentProduct().sendLicense(productKey, license);
            loadCurrentProduct().setLicense("");
            loadCurrentProduct().setError(PurchaseErrorType.None, "");
            finish = false;
          }
        }


        // Also reached directly when timedOut is set, skipping both retry and sending.
        if (finish)
        {
          if (isGoToMapButton(view))
          {
            returnToMainScreen();
          }
          finish();
        }
      }
    }
  }

  private void disableSubscription()
  {
    final String productKey = BillingManager.getInstance(AppBase.getAppCtx()).getProductKey();
    SubscriptionManager.setEnabled(AppBase.getAppCtx(), productKey, false);
  }

  /**
   * A child screen returns to the map; otherwise the app restarts from the splash screen.
   */
  private void returnToMainScreen()
  {
    if (getIntent().getBooleanExtra(EXTRA_PARAM_IS_CHILD_ACTIVITY, false))
    {
      MapActivity.launchMap(this);
    }
    else
    {
      SplashScreenActivity.start(this);
    }
  }

  /**
   * Returns the purchase process of the current product.
   *
   * @return the current purchase process
   */
  public static PurchaseProcess getCurrentProduct()
  {
    return loadCurrentProduct();
  }

  /**
   * Updates the screen to the state of the current purchase.
   *
   * @param showLicenseKeyError True if license key error should be displayed, false - otherwise.
   */
  public static void updateStateFor(final ConfigurationOrangeLicenseRetrievalActivity context, final boolean showLicenseKeyError)
  {
    context.updateState(showLicenseKeyError);
  }

  @Override
  public String getPrimaryText()
  {
    return null;
  }

  @Override
  public String getSecondaryText()
  {
    return "Configuration Orange License Retrieval";
  }
}
