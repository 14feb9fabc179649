/*
 * Collects an e-mail address for license registration in a dialog-style activity, stores it and
 * starts registration in the background. onCreate fills the field from, in order, the license
 * status, the intent extra, the saved preference or the account default, and the last of these
 * only after a permission request. It submits at once when the license status already holds an
 * e-mail or a license number. A submit validates the field, saves it, queues sendEmailTask off the
 * main thread, shows the license-expired dialog, records the display and finishes. The static flag
 * and the stored timestamp feed shouldShowEmailDialog, which lets callers show the dialog at most
 * once per process and then only after a week.
 */
package pl.galnovex.common.configuration;
import unnamed.BrandConfig;
import pl.galnovex.common.settings.SettingsValues;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.dialog.LicenseExpiredDialog;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

import unnamed.AppResources;
import unnamed.Analytics;
import unnamed.LicenseManager;
import unnamed.PreferenceStore2;
import pl.galnovex.common.util.LicenseStatus;
import unnamed.LogTags;
import unnamed.EmailUtils;
import unnamed.SessionManager;
import unnamed.PermissionHelper;

public class ConfigurationMailActivity extends OnlyOneDialog {


    /**
     * Intent extra key. A non-empty value wins over the saved preference when the field is
     * prefilled (see getEmailFromIntentOrDefault).
     */
    public static final String FILL_EMAIL_EXTRA = BrandConfig.withPackageSegment("EXTRA_FILL_EMAIL");
    /**
     * Bundle key that carries the raw field text, valid or not, across activity recreation.
     */
    private static final String STATE_EMAIL_KEY = BrandConfig.withPackageSegment("STATE_EMAIL");

    /**
     * Static, so it is shared by all instances and lasts for the process. markDialogShown sets it,
     * resetDialogShown clears it, and shouldShowEmailDialog reads it.
     */
    private static boolean dialogShown = false;
    private Button confirmButton;
    protected EditText emailInput;
    protected TextView emailMessage;
    private TextView infoValidMessage;
    // Callback do zwolnienia po zakończeniu żadania dostępu
    private PermissionHelper.ResultCallback pendingPermissionCallback;

    protected String tag = LogTags.tagFor(this);

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.setupActivityDefault(savedInstanceState, false, true);
        setContentView(R.layout.configuration_mail);

        final String savedEmail = LicenseStatus.getInstance().getLicenseEmail();
        // True when the license status holds a non-empty e-mail or license number. The submitEmail
        // call at the end of onCreate then runs, and it can finish the activity right away if the
        // field validates. An empty field also passes validation.
        boolean tryToSendStoredMail = !TextUtils.isEmpty(LicenseStatus.getInstance().getLicenseEmail());
        if (!tryToSendStoredMail) {
            tryToSendStoredMail = !TextUtils.isEmpty(LicenseStatus.getInstance().getLicenseNumber());
        }

        initViews();

        if (savedInstanceState == null) {
            if (TextUtils.isEmpty(savedEmail)) {
                // Without the permission the field stays empty until the result arrives. The first
                // callback fills it with the account default allowed, the second with it
                // disallowed.
                if (!PermissionHelper.getInstance().isGranted(this)) {
                    pendingPermissionCallback = PermissionHelper.getInstance().requestAccess(this, 65535, () -> fillDefaultEmail(), () -> fillStoredEmail());
                } else {
                    emailInput.setText(getEmailFromIntentOrDefault(true));
                }
            } else {
                emailInput.setText(savedEmail);
            }
        } else {
            // Restored text is checked again so that the invalid-format message comes back after
            // rotation.
            emailInput.setText(savedInstanceState.getString(STATE_EMAIL_KEY));
            showInvalidEmailError();
        }

        if (tryToSendStoredMail) {
            submitEmail();
        }
    }

    private void fillDefaultEmail() {
        emailInput.setText(getEmailFromIntentOrDefault(true));
    }

    private void fillStoredEmail() {
        emailInput.setText(getEmailFromIntentOrDefault(false));
    }

    protected void initViews() {
        emailInput = findViewById(pl.galnovex.common.R.id.mail);
        emailInput.setHint("alias@mail.com");
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        emailInput.setImeOptions(EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_EXTRACT_UI
                | EditorInfo.IME_FLAG_NO_ACCESSORY_ACTION);
        // Returning false leaves the IME action unconsumed, so default handling still runs.
        // confirmButton is assigned below, but the listener only fires after initViews returns.
        emailInput.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_GO == actionId) {
                onConfirmClicked(confirmButton);
            }
            return false;
        });
        addEmailWatcher(emailInput);

        confirmButton = findViewById(pl.galnovex.common.R.id.confirm);
        confirmButton.setOnClickListener(v -> onConfirmClicked(confirmButton));

        infoValidMessage = findViewById(pl.galnovex.common.R.id.info_valid_message);

        emailMessage = findViewById(pl.galnovex.common.R.id.email_message);
        emailMessage.setText(AppResources.getString(pl.galnovex.common.R.string.email_enter_info));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // Only the request started in onCreate with code 65535 goes to the stored callback.
        // Clearing the callback sends any later result to super.
        if (pendingPermissionCallback != null && requestCode == 65535) {
            pendingPermissionCallback.accept(permissions, grantResult);
            pendingPermissionCallback = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putString(STATE_EMAIL_KEY, emailInput.getText().toString());
        super.onSaveInstanceState(outState);
    }

    private void addEmailWatcher(final EditText view) {
        view.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                //do nothing
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                //do nothing
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The span covers 0..length on every edit, so newly typed characters also get the
                // highlight color.
                s.setSpan(new ForegroundColorSpan(getHighlightColor()), 0, s.length(), 0);
            }
        });
    }

    protected int getHighlightColor() {
        return getResources().getColor(R.color.whitesmoke);
    }

    /**
     * Example: with an empty preference, true returns EmailUtils.getDefaultEmail() and false
     * returns "". A non-empty preference is always returned as it is.
     */
    private String getSavedEmail(final boolean defaultFromAccount) {
        final String savedEmail = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx())
                .getString(SettingsValues.GeneralSettings.generalLicenseEmailKey, SettingsValues.GeneralSettings.generalLicenseEmailDefault);
        if (!TextUtils.isEmpty(savedEmail)) {
            return savedEmail;
        } else if (defaultFromAccount) {
            return EmailUtils.getDefaultEmail();
        } else {
            return "";
        }
    }

    /**
     * Precedence is non-empty intent extra, then saved preference, then account default (only when
     * allowed), then "".
     */
    private String getEmailFromIntentOrDefault(boolean defaultFromAccount) {
        final String emailFromIntent = getIntent().getStringExtra(FILL_EMAIL_EXTRA);
        return !TextUtils.isEmpty(emailFromIntent) ? emailFromIntent : getSavedEmail(defaultFromAccount);
    }

    private void onConfirmClicked(final View view) {
        submitEmail();
    }

    private void submitEmail() {
        // The event is sent before validation, so rejected attempts are tracked too. Invalid input
        // shows the error, returns and keeps the activity open.
        Analytics.tracker.sendEmailEvent();
        if (showInvalidEmailError()) {
            return;
        }
        confirmButton.setEnabled(false);
        confirmButton.setText(pl.galnovex.common.R.string.s_wait);
        // Saves "" when the field is empty, because getValidatedEmail accepts only non-empty valid
        // text.
        saveEmailPref();

        if (LicenseManager.hasNonEmptyProductId()) {
            // Runs on AsyncTask's shared pool executor, off the main thread. The Void[] argument
            // is not read.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> sendEmailTask(new Void[]{null}));
        }

        showLicenseExpiredDialog();

        markDialogShown();
        finish();
    }

    private Void sendEmailTask(final Void[] params) {
        // key stays null unless the manager is active, a product id is stored and the license info
        // is valid. Only then does it become the stored map type.
        String key = null;
        if (LicenseManager.isInstanceActive() && LicenseManager.hasStoredProductId()) {
            if (LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad().isValid()) {
                key = LicenseManager.getStoredMapType();
            }
        }
        final String noPendingEmail = LicenseStatus.getInstance().getLicenseNumber();
        // The number is read into a local before clearLicense, so it is still passed to
        // registerLicenseWithCallback. If the number is not valid, a plain register request is
        // sent instead.
        if (LicenseManager.isValidNumber(noPendingEmail)) {
            LicenseManager licenseManager2 = LicenseManager.getOrCreateInstance();
            LicenseStatus.getInstance().clearLicense();
            licenseManager2.registerLicenseWithCallback(noPendingEmail, null, null, key, false, false);
        } else {
            LicenseManager.getOrCreateInstance().sendRegisterRequest(true, null, false, key);
        }
        return null;
    }

    /**
     * Returns true when the input is rejected, which tells submitEmail to stop. An empty field
     * counts as acceptable.
     */
    private boolean showInvalidEmailError() {
        if (!isEmailValid()) {
            infoValidMessage.setText(pl.galnovex.common.R.string.s_invalid_email_format);
            infoValidMessage.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    private void saveEmailPref() {
        final String email = getValidatedEmail();
        PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalLicenseEmailKey, email);
    }

    private boolean isEmailValid() {
        final String emailText = emailInput.getText().toString();

        return TextUtils.isEmpty(emailText) || EmailUtils.isValid(emailText);
    }

    private String getValidatedEmail() {
        final String emailText = emailInput.getText().toString();

        return !TextUtils.isEmpty(emailText) && EmailUtils.isValid(emailText)
                ? emailText : "";
    }

    @Override
    public void onBackPressed() {
        // Clears the session, shows the license-expired dialog if needed, then lets super close
        // the activity. The dialog is not marked as shown on this path.
        resetSession();
        showLicenseExpiredDialog();

        super.onBackPressed();
    }

    void resetSession() {
        // The callback is dropped before unregistering and clearing, so no callback fires during
        // teardown.
        SessionManager.setCallback(null);

        SessionManager.unregister(this);
        SessionManager.clear();
    }

    private void showLicenseExpiredDialog() {
        // wasShownThisSession keeps the expired-license dialog to one appearance per session
        // across both exit paths.
        if (LicenseExpiredDialog.wasShownThisSession()) {
            return;
        }

        LicenseExpiredDialog.showIfNeeded(
                LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad(), this);
    }

    public static long getEmailDialogShownDate() {
        // 0 means never shown. shouldShowEmailDialog treats that case as due.
        return PreferenceStore2.getPreferences().getLong("amEmailDialogShownDate", 0);
    }

    public static void saveEmailDialogShownDate() {
        PreferenceStore2.putValue("amEmailDialogShownDate", System.currentTimeMillis());
    }

    public static boolean shouldShowEmailDialog() {
        final long now = System.currentTimeMillis();
        final long lastShownDate = getEmailDialogShownDate();

        final boolean shown = isDialogShown();
        // 7*24*60*60*1000 = 604800000 ms, which fits in int. Example: shown 8 days ago, so elapsed
        // 691200000 > 604800000 and weekPassed is true. The result is still false if the flag is
        // set in this process.
        final boolean weekPassed = lastShownDate == 0 || now - lastShownDate > 7 * 24 * 60 * 60 * 1000;

        return !shown && weekPassed;
    }

    public static boolean isDialogShown() {
        return dialogShown;
    }

    public static void resetDialogShown() {
        ConfigurationMailActivity.dialogShown = false;
    }

    public static void markDialogShown() {
        // Stores the timestamp before setting the flag. The flag alone blocks the dialog until
        // resetDialogShown, and the timestamp blocks it for a week after that.
        ConfigurationMailActivity.saveEmailDialogShownDate();
        ConfigurationMailActivity.dialogShown = true;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Configuration Mail";
    }
}
