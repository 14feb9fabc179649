/*
 * Hosts a web-based licensing page in a WebView and turns what that page reports into screen
 * changes and stored license data. The page's script calls the JsBridge, and most bridge methods
 * first check that the current page is on the licensing host. They then post a numbered Message to
 * the shared handler, and handleMessage switches on codes 11 to 16. refreshOperatorView either
 * shows panels for licenses already saved or calls setupWebView and then loadRegistrationPage, in
 * that order, so the clients and bridge exist before the POST. wifiDisabledByWeb,
 * pageLoadBeginTime and currentPageUrl are shared between the web callbacks, the bridge and the
 * activity, and the main screen fields survive recreation through onSaveState/onRestoreState.
 */
package pl.galnovex.common.configuration;

import unnamed.AppSettings2;

import unnamed.LogUtils2;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.MailTo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.MapActivity;

import unnamed.AbonamentProducts;
import unnamed.ActivityBinder;
import unnamed.BrandConfig;
import unnamed.LicenseManager;
import unnamed.ApplyDataTask;
import unnamed.OperatorUtils;
import unnamed.ConnectivityUtils;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.LocaleMapping;
import unnamed.MailUtils;
import unnamed.PhoneCallHelper;
import unnamed.RegistrationChannel;
import unnamed.RegistrationRequest;
import unnamed.ScreenUtils;
import unnamed.AppResources;
import unnamed.ThemeHelper;

public class WelcomeMobileNetworks extends WelcomeOperatorActivty {
    static {
        LogUtils2.tagFor(WelcomeMobileNetworks.class);
    }

    /**
     * Keys into the saved-state bundle written by onSaveState and read back by onRestoreState and
     * restoreWebState; each is passed through BrandConfig.withPackageSegment.
     */
    public static final String KEY_WEBVIEW_VISIBILITY = BrandConfig.withPackageSegment("EXTRA_STATE_VISIBILITY_FOR_WEBVIEW");
    public static final String KEY_UPPER_BELT_VISIBILITY = BrandConfig.withPackageSegment("EXTRA_STATE_VISIBILITY_FOR_PANEL_UPPER_BELT");
    public static final String KEY_WIFI_DISABLED_BY_WEB = BrandConfig.withPackageSegment("EXTRA_STATE_WIFI_WAS_DISABLED_BY_WEB");
    public static final String KEY_ABONAMENT_PURCHASE_ID = BrandConfig.withPackageSegment("EXTRA_STATE_ABONAMENT_PURCHASE_ID");
    public static final String KEY_PAGE_LOAD_BEGIN_TIMESTAMP = BrandConfig.withPackageSegment("WEB_PAGE_LOAD_BEGIN_TIMESTAMP");
    public static final String KEY_PURCHASE_PROCESS_START_MAP_TYPE = BrandConfig.withPackageSegment("EXTRA_STATE_PURCHASE_PROCESS_START_FOR_MAP_TYPE");

    /**
     * Registration page timeout in milliseconds (90000 ms = 90 s), compared against
     * pageLoadBeginTime in onProgressChanged; it is static and not final, so every instance reads
     * the same value.
     */
    public static int PAGE_LOAD_TIMEOUT_MS = 90000;
    /**
     * Set only when the page calls turnWiFi(false); restoreWifiIfDisabled re-enables WiFi and
     * clears it, and it is kept across recreation.
     */
    public boolean wifiDisabledByWeb = false;
    /**
     * Holds "pl" or "eu" after a purchase confirmation (message 14 or 15) and is saved only when
     * non-null.
     */
    public String selectedMapCode;
    public static final String KEY_RULES_LINK = BrandConfig.withPackageSegment("MSG_BUNDLE_RULES_LINK");
    public static final String KEY_RULES_LINK_MESSAGE = BrandConfig.withPackageSegment("MSG_BUNDLE_RULES_LINK");
    /**
     * Bundle key carrying a license number from registerOK to case 11 of handleMessage; registerOK
     * puts it only for numbers LicenseManager accepts as valid.
     */
    public static final String KEY_LICENSE_NUMBER = BrandConfig.withPackageSegment("MESSAGE_DATA_LIC_NUMBER");

    /**
     * String resource id of the registered country (s_country_31 or europe_name) taken from
     * message arg1; -1 means none, and updateOperatorPanel uses it only when greater than 0.
     */
    public int selectedCountryCode = -1;
    public TextView upperMessage;
    public WebView webView;
    public View panelUpperMessage;
    public View upperBelt;
    public View skipButton;
    /**
     * Wall-clock start of a registration page load; 0 after the page finishes and -1 for other
     * pages, so the timeout check, which needs a value above 0, runs only while the registration
     * page loads.
     */
    public long pageLoadBeginTime = 0;
    /**
     * Cleared when a page starts loading and set when it finishes or when a link is intercepted.
     */
    public boolean pageLoaded;
    /**
     * Volatile because it is written by WebViewClient callbacks and read by JsBridge methods,
     * which the WebView calls on a thread other than the UI thread.
     */
    private volatile String currentPageUrl;
    public View abonamentPanel;
    public RadioButton plRadioButton;
    public RadioButton euRadioButton;

    /**
     * Looks up this screen's views and wires the skip button before the base class binds its own
     * views; the skip button is optional in the layout, hence the null check.
     */
    @Override
    public void bindViews() {
        webView = (WebView) findViewById(R.id.web);
        upperMessage = (TextView) findViewById(R.id.upper_message);
        panelUpperMessage = findViewById(R.id.panel_upper_message);
        upperBelt = findViewById(R.id.upper_belt);
        findViewById(R.id.panel_condition);
        abonamentPanel = findViewById(R.id.panel_abonament_to_choose);
        plRadioButton = (RadioButton) findViewById(R.id.abonaemnt_pl_30);
        euRadioButton = (RadioButton) findViewById(R.id.abonament_eu_30);
        skipButton = findViewById(R.id.btn_skip);
        if (skipButton != null) {
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSkipClicked(v);
                }
            });
        }
        super.bindViews();
    }

    /**
     * Links the abonament radio buttons to the base class's operator radio buttons: checking one
     * here checks the matching operator button, while unchecking has no effect on the other group.
     */
    @Override
    public void setupListeners() {
        super.setupListeners();

        plRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && operatorPlRadio != null) {
                    operatorPlRadio.setChecked(true);
                }
            }
        });

        euRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && operatorEuRadio != null) {
                    operatorEuRadio.setChecked(true);
                }
            }
        });
    }

    /**
     * Lets the base class handle the message first, then reacts to codes posted by JsBridge; it
     * returns false on every path.
     */
    @Override
    public boolean handleMessage(final Message msg) {
        super.handleMessage(msg);
        boolean isPlPackage;

        switch (msg.what) {
            // With a license extra in the intent, the activity closes; otherwise the WebView is
            // replaced by the belt showing the selection that matches the checked operator radio.
            case 13: // exit requested by the page
                restoreWifiIfDisabled();
                if (hasLicenseExtra()) {
                    finish();
                    return false;
                }
                showUpperBelt();
                break;

            // Same screen change as showUpperBelt, except the PL selection is always shown
            // whatever radio is checked.
            case 12: // registration failed
                restoreWifiIfDisabled();

                ScreenUtils.hideNavigation(getWindow().getDecorView());
                hideWebView();
                upperBelt.setVisibility(View.VISIBLE);
                showPlSelection();
                break;

            // arg1 is a country string resource id; for example, mapVersion "pl" gives
            // s_country_31, so isPlPackage is true and country is "pl", and any other id,
            // including 0 when registerOK failed to parse, gives "eu".
            case 11: // registration succeeded
                restoreWifiIfDisabled();

                String licNum = null;

                selectedCountryCode = msg.arg1;
                isPlPackage = selectedCountryCode == R.string.s_country_31;
                String country = isPlPackage ? "pl" : "eu";
                if (msg.getData() != null) {
                    licNum = msg.getData().getString(KEY_LICENSE_NUMBER);
                }
                RegistrationRequest request = buildRegistrationRequest(country);
                LicenseInfo licenseInfo = new LicenseInfo(this, country);

                // A number is present only when registerOK found a valid one; it is then stored in
                // the PL or EU field according to the request built from the country string.
                if (!TextUtils.isEmpty(licNum)) {
                    LicenseInfo.resetState();
                    if (request.isPolish()) {
                        plLicenseNumber = licNum;
                    } else {
                        euLicenseNumber = licNum;
                    }
                }
                LicenseInfo.initialize();

                // The request body is stored even when licNum is null, which is the case that then
                // shows dialog 5271.
                licenseInfo.store(request.getRequestBody(), licNum);

                // No license number means the empty-license dialog is shown; its OK and cancel
                // handlers both lead to finishWithMap.
                boolean isNeedRequest = TextUtils.isEmpty(licNum);
                if (isNeedRequest) {
                    showDialog(5271);
                }

                if (hasLicenseExtra() && LicenseManager.isValidNumber(licNum)) {
                    licenseInfo.activate(true, true);
                }

                // When started with a license extra, the activity either closes and opens the map
                // at once (number known) or runs ApplyDataTask with the PL flag and its negation;
                // the country panel below is then skipped.
                if (hasLicenseExtra()) {
                    if (!isNeedRequest) {
                        finish();
                        MapActivity.launchMap(this);
                    } else {
                        new ApplyDataTask(isPlPackage, !isPlPackage).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    return false;
                }

                showCountrySelected(selectedCountryCode);
                break;

            // Posted by confirmData: 14 means the page confirmed "pl" and 15 any other map value;
            // a confirmData message whose JSON lacked "map" keeps what = 0 and falls to default.
            case 15: // purchase of the EU abonament confirmed
            case 14: // purchase of the PL abonament confirmed
                selectedMapCode = msg.what == 14 ? "pl" : "eu";
                // Whether a license extra is present is passed along as the flag for a purchase
                // started for another map.
                boolean isPurchaseProcessStartedForAnotherMap = hasLicenseExtra();

                LicenseInfo.saveMapChoice(selectedMapCode, isPurchaseProcessStartedForAnotherMap);
                // A non-empty terms link is downloaded in the background by TermsDownloadTask into
                // terms.html.
                if (msg.getData() != null) {
                    String linkValue = msg.getData().getString(KEY_RULES_LINK, null);
                    if (!TextUtils.isEmpty(linkValue)) {
                        TermsDownloadTask task = new TermsDownloadTask();
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, linkValue);
                    }
                }
                break;

            // Raw JSON from JsBridge.action; for example
            // {"type":"chooseAbonament","params":{"type":"eu"}} checks operatorEuRadio. Other
            // types, other params values and malformed JSON leave the screen unchanged.
            case 16: // generic action sent by the page
                if (msg.getData() != null) {
                    String message = msg.getData().getString(KEY_RULES_LINK_MESSAGE, null);

                    if (!TextUtils.isEmpty(message)) {
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            String type = jsonObject.getString("type");

                            if (type.equalsIgnoreCase("chooseAbonament")) {
                                JSONObject params = jsonObject.getJSONObject("params");
                                String chosenType = params.getString("type");

                                if ("pl".equalsIgnoreCase(chosenType)) {
                                    operatorPlRadio.setChecked(true);
                                } else if ("eu".equalsIgnoreCase(chosenType)) {
                                    operatorEuRadio.setChecked(true);
                                }
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                }
                break;

            default:
                break;
        }

        return false;
    }

    /**
     * Hides the choice panel and shows the belt with the current operator selection.
     */
    private void onSkipClicked(View view) {
        choicePanel.setVisibility(View.GONE);
        showUpperBelt();
    }

    @Override
    public void onBackPressed() {
        // Goes back in web history only while the WebView is shown, focused, has history and is
        // not on the registration POST page marked "?p=1p"; in every other case WiFi is restored
        // before the normal back handling.
        if (webView.getVisibility() == View.VISIBLE && webView.isFocused() && webView.canGoBack() && !webView.getUrl().contains("?p=1p")) {
            webView.goBack();
        } else {
            restoreWifiIfDisabled();
            super.onBackPressed();
        }
    }

    /**
     * Builds dialog 5271, which reports an empty license number; both OK and cancel go to
     * finishWithMap.
     */
    @Override
    public Dialog onCreateDialog(final int id) {
        if (5271 == id) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.info_dlg);

            Button ok = (Button) dialog.findViewById(R.id.dialogButtonOK);
            String text = AppResources.getString(R.string.err_msg_empty_license_number);
            TextView textView = (TextView) dialog.findViewById(R.id.text);
            textView.setText(text);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onDialogOkClicked(v);
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(final DialogInterface dialog) {
                    onDialogCancelled(dialog);
                }
            });

            return dialog;
        }

        return super.onCreateDialog(id);
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putInt(KEY_WEBVIEW_VISIBILITY, webView.getVisibility());
        outState.putBoolean(KEY_WIFI_DISABLED_BY_WEB, wifiDisabledByWeb);
        outState.putInt(KEY_ABONAMENT_PURCHASE_ID, selectedCountryCode);
        outState.putInt(KEY_UPPER_BELT_VISIBILITY, upperBelt.getVisibility());
        outState.putLong(KEY_PAGE_LOAD_BEGIN_TIMESTAMP, pageLoadBeginTime);
        if (selectedMapCode != null) {
            outState.putString(KEY_PURCHASE_PROCESS_START_MAP_TYPE, selectedMapCode);
        }

        webView.saveState(outState);
        super.onSaveState(outState);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        int upperBeltVisibility = savedInstanceState.getInt(KEY_UPPER_BELT_VISIBILITY, View.GONE);
        upperBelt.setVisibility(upperBeltVisibility);

        wifiDisabledByWeb = savedInstanceState.getBoolean(KEY_WIFI_DISABLED_BY_WEB, false);
        selectedCountryCode = savedInstanceState.getInt(KEY_ABONAMENT_PURCHASE_ID, -1);
        pageLoadBeginTime = savedInstanceState.getLong(KEY_PAGE_LOAD_BEGIN_TIMESTAMP, 0);
        selectedMapCode = savedInstanceState.getString(KEY_PURCHASE_PROCESS_START_MAP_TYPE, null);

        super.onRestoreState(savedInstanceState);
        if (!hasWebState) {
            return;
        }
        restoreWebState(savedInstanceState);
    }

    /**
     * A restored hidden WebView means the operator panel is rebuilt from saved licenses; a visible
     * one gets its clients reinstalled without clearing, so restoreState can bring back its
     * history.
     */
    public final void restoreWebState(final Bundle savedInstanceState) {
        int webViewVisibility = savedInstanceState.getInt(KEY_WEBVIEW_VISIBILITY, View.GONE);

        if (webViewVisibility == View.VISIBLE) {
            showWebView();
        } else {
            hideWebView();
        }

        if (webViewVisibility == View.VISIBLE) {
            hideSystemNavigation();
        }

        if (webView.getVisibility() == View.GONE) {
            updateOperatorPanel();
        } else if (savedInstanceState != null) {
            setupWebView(false);
            webView.restoreState(savedInstanceState);
        }
    }

    private void onDialogOkClicked(final View view) {
        finishWithMap();
    }

    private void onDialogCancelled(final DialogInterface dlg) {
        finishWithMap();
    }

    /**
     * Dismisses dialog 5271; only an activity started with a license extra then closes and opens
     * the map, otherwise the screen stays.
     */
    public final void finishWithMap() {
        dismissDialog(5271);
        if (hasLicenseExtra()) {
            finish();
            MapActivity.launchMap(this);
        }
    }

    /**
     * Re-enables WiFi only if the page turned it off, and clears the flag so repeated calls do
     * nothing.
     */
    public final void restoreWifiIfDisabled() {
        if (wifiDisabledByWeb) {
            final WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wm.setWifiEnabled(true);
            wifiDisabledByWeb = false;
        }
    }

    /**
     * Builds a form body of key=value pairs, each followed by "&", in HashMap iteration order, and
     * POSTs it to the licensing base address with "?p=1p" appended.
     */
    public final void loadRegistrationPage() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("guid", AppBase.getAutomapaDeviceId());

        // Whitespace is stripped from the version before prefixing; for example "1.2 b" becomes
        // "aAM.1.2b".
        String api_ver = AppBase.getCanonicalAppVersion().replaceAll("\\s", "");
        String amv = "aAM." + api_ver;
        map.put("amv", amv);
        map.put("sysv", "ANDROID_" + Build.VERSION.RELEASE);
        map.put("imsi", PhoneCallHelper.getImsi());
        map.put("imei", "unknown");
        // The EU product is pre-checked only when EU is offered and no EU license is held yet.
        if (isEuOffered() && !hasEuLicense()) {
            map.put("productChecked", "eu");
        }

        LocaleMapping currentLanguage = LocaleMapping.getCurrent();
        // An unavailable locale falls back to English; "lang" is "pl" only for a Polish code and
        // "en" for every other language.
        currentLanguage = LocaleMapping.LOCALE_MAPPING_NOT_AVAILABLE.equals(currentLanguage) ? LocaleMapping.ENGLISH : currentLanguage;

        String language = "PL".equalsIgnoreCase(currentLanguage.getCode()) ? "pl" : "en";
        map.put("lang", language);

        // A map type extra marks an in-app purchase; the product of that type is sent as disabled,
        // for example a value starting with "P" sends disabledPL=true.
        String selectedTypeFromExtra = getIntent().getStringExtra(ActivityBinder.Extras.purchaseProcessMapType);
        if (!TextUtils.isEmpty(selectedTypeFromExtra)) {
            map.put("innerPurchase", "true");

            AbonamentProducts.Type type = toAbonamentType(selectedTypeFromExtra);

            if (type.isPl()) {
                map.put("disabledPL", "true");
            } else if (type.isEu()) {
                map.put("disabledEU", "true");
            }
        } else {
            map.put("innerPurchase", "false");
        }

        Set<Map.Entry<String, String>> set = map.entrySet();
        StringBuilder sb = new StringBuilder();

        for (final Map.Entry<String, String> each : set) {
            String key = each.getKey();
            String value = each.getValue();
            sb.append(key);
            sb.append("=");
            sb.append(value);
            sb.append("&");
        }

        String query = sb.toString();
        String mapUrl;

        mapUrl = getMapUrl();
        // "?p=1p" marks the registration page request
        String purchaseAbonamentPostReqUrl = mapUrl + "?p=1p";
        webView.postUrl(purchaseAbonamentPostReqUrl, query.toString().getBytes());
    }

    /**
     * Hides system navigation and the WebView, shows the belt, and shows the PL selection when
     * operatorPlRadio is checked or the EU selection otherwise.
     */
    public final void showUpperBelt() {
        ScreenUtils.hideNavigation(getWindow().getDecorView());

        hideWebView();
        upperBelt.setVisibility(View.VISIBLE);

        if (operatorPlRadio.isChecked()) {
            showPlSelection();
        } else {
            showEuSelection();
        }
    }

    /**
     * Takes a country string resource id, shows the matching selection, and writes a thanks
     * message whose country part is bold.
     */
    public final void showCountrySelected(int country) {
        final boolean isPolandCodeSelected = country == R.string.s_country_31;

        if (isPolandCodeSelected) {
            showPlSelection();
        } else {
            showEuSelection();
        }

        String countryName = AppResources.getString(country);
        ScreenUtils.hideNavigation(getWindow().getDecorView());
        hideWebView();

        operatorPanel.setVisibility(View.GONE);
        panelUpperMessage.setVisibility(View.VISIBLE);

        LinearLayout upperMessageContainer = (LinearLayout) panelUpperMessage;
        LinearLayout.LayoutParams messageContainerLayoutParams = (LinearLayout.LayoutParams) upperMessageContainer
                .getLayoutParams();
        // Weight 1 lets the message container take the free space in its LinearLayout parent.
        messageContainerLayoutParams.weight = 1;
        upperMessageContainer.setLayoutParams(messageContainerLayoutParams);

        upperBelt.setVisibility(View.VISIBLE);

        String resolvedSthanksToBuyAAmap = AppResources.getString(R.string.device_thanks);
        String resolvedMessagePart1 = String.format(AppResources.getString(R.string.operator_am), countryName);
        String resolvedMessage = resolvedSthanksToBuyAAmap + resolvedMessagePart1;

        Spannable spannableMessage = new SpannableString(resolvedMessage);
        // Bold runs from the end of the thanks text to the end of the whole message; for example a
        // 20-character thanks text in a 45-character message bolds characters 20 to 45.
        int boldStringStartIndex = resolvedSthanksToBuyAAmap.length();
        int boldStringEndIndex = spannableMessage.length();
        spannableMessage.setSpan(new StyleSpan(Typeface.BOLD), boldStringStartIndex, boldStringEndIndex, 0);

        upperMessage.setText(spannableMessage);

        // The operator radio is checked last so it matches the country whose message was just
        // shown.
        if (isPolandCodeSelected) {
            operatorPlRadio.setChecked(true);
        } else {
            operatorEuRadio.setChecked(true);
        }
    }

    @Override
    public void refreshOperatorView() {
        if (hasLicenseData() && !hasLicenseExtra()) {
            packagePanel.setVisibility(View.GONE);
            updateOperatorPanel();
        } else {
            showWebView();
            setupWebView(true);
            loadRegistrationPage();
            hideSystemNavigation();
        }
    }

    /**
     * Both visibility helpers leave screen orientation unspecified, so the system and sensor
     * decide it.
     */
    public final void showWebView() {
        webView.setVisibility(View.VISIBLE);
        ThemeHelper.orientation.setOrientation(this, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public final void hideWebView() {
        webView.setVisibility(View.GONE);
        ThemeHelper.orientation.setOrientation(this, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Navigation stays visible when the activity was started with a license extra.
     */
    public final void hideSystemNavigation() {
        if (hasLicenseExtra()) {
            return;
        }
        ScreenUtils.hideNavigation(getWindow().getDecorView());
    }

    /**
     * True when the base class reports a PL selection or this screen's PL abonament radio is
     * checked.
     */
    @Override
    public boolean hasPlSelection() {
        if (super.hasPlSelection()) {
            return true;
        }

        return plRadioButton != null && plRadioButton.isChecked();
    }

    @Override
    public boolean hasEuSelection() {
        if (super.hasEuSelection()) {
            return true;
        }

        return euRadioButton != null && plRadioButton.isChecked();
    }

    /**
     * Three cases: both licenses saved shows the abonament choice panel; one license shows its
     * country panel; none falls back to selectedCountryCode when set, otherwise to the checked
     * operator radio. System navigation is hidden at the end in every case except with a license
     * extra.
     */
    public final void updateOperatorPanel() {
        boolean hasPlLicenseSaved = LicenseManager.isValidNumber(plLicenseNumber);
        boolean hasEuLicenseSaved = LicenseManager.isValidNumber(euLicenseNumber);
        boolean hasAnySavedLicense = hasPlLicenseSaved || hasEuLicenseSaved;

        if (hasAnySavedLicense) {
            boolean boughtEuAndPl = hasPlLicenseSaved && hasEuLicenseSaved;
            if (boughtEuAndPl) {
                operatorPanel.setVisibility(View.GONE);
                panelUpperMessage.setVisibility(View.VISIBLE);
                // The template gets the operator name, which OperatorUtils may return as null.
                String upperMessageWithState = String.format(AppResources.getString(R.string.operator_choose_abonament), OperatorUtils.getOperatorNameOrNull());
                upperMessage.setText(upperMessageWithState);
                abonamentPanel.setVisibility(View.VISIBLE);

                // One template yields both labels; for example a template with one %s becomes its
                // PL and EU variants.
                String baseAbonamentLabel = AppResources.getString(R.string.operator_abonament_30);
                String plAbonamentLabel = String.format(baseAbonamentLabel, "PL");
                String euAbonamentLabel = String.format(baseAbonamentLabel, "EU");
                plRadioButton.setText(plAbonamentLabel);
                euRadioButton.setText(euAbonamentLabel);

                // The operator radio and selection follow whichever abonament radio is checked,
                // and nothing changes when neither is.
                if (plRadioButton.isChecked()) {
                    operatorPlRadio.setChecked(true);
                    showPlSelection();
                } else if (euRadioButton.isChecked()) {
                    operatorEuRadio.setChecked(true);
                    showEuSelection();
                }
            } else {
                // With exactly one license, the PL one wins if present, otherwise EU.
                int selectedCountry = hasPlLicenseSaved ? R.string.s_country_31 : R.string.europe_name;
                if (hasPlLicenseSaved) {
                    showPlSelection();
                } else {
                    showEuSelection();
                }
                showCountrySelected(selectedCountry);
            }
        } else if (selectedCountryCode > 0) {
            showCountrySelected(selectedCountryCode);
        } else {
            if (operatorPlRadio.isChecked()) {
                showPlSelection();
            } else {
                showEuSelection();
            }
        }
        hideSystemNavigation();
    }

    /**
     * Only a string starting with an uppercase "P" maps to PL30; any other string, including an
     * empty one or lowercase "pl", maps to EU30.
     */
    public static AbonamentProducts.Type toAbonamentType(String selectedTypeFromExtra) {
        return selectedTypeFromExtra.startsWith("P") ? AbonamentProducts.Type.PL30 : AbonamentProducts.Type.EU30;
    }

    /**
     * Base address of the licensing pages, used as the POST target, for the host check in
     * isLicensingPage and to recognise page errors.
     */
    public final String getMapUrl() {
        return "https://licensing.example/amlicgui/";
    }

    /**
     * Compares only scheme and host, case-insensitively, with the base address, so any path on
     * that host passes; an empty or null current URL returns false.
     */
    private boolean isLicensingPage() {
        String url = currentPageUrl;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(getMapUrl());
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost());
    }

    @Override
    public void sendPendingRegistration() {
        boolean plLicenseValid = LicenseManager.isValidNumber(plLicenseNumber);
        boolean euLicenseValid = LicenseManager.isValidNumber(euLicenseNumber);
        if (!plLicenseValid && !euLicenseValid) {
            return;
        }


        String selectedCountry;
        String licenseNumber;

        if (euLicenseValid && plLicenseValid) {
            selectedCountry = plRadioButton.isChecked() ? "pl" : "eu";
            licenseNumber = plRadioButton.isChecked() ? plLicenseNumber : euLicenseNumber;
        } else if (euLicenseValid) {
            selectedCountry = "eu";
            licenseNumber = euLicenseNumber;
        } else {
            selectedCountry = "pl";
            licenseNumber = plLicenseNumber;
        }
        LicenseInfo.initialize();

        final RegistrationRequest registrationRequest = buildRegistrationRequest(selectedCountry);
        final LicenseInfo licenseInfo = new LicenseInfo(this, selectedCountry);
        licenseInfo.store(registrationRequest.getRequestBody(), licenseNumber);
    }

    /**
     * Builds an SMS-channel request for the given country with fixed numeric arguments and the
     * product list from AbonamentProducts.
     */
    public final RegistrationRequest buildRegistrationRequest(String selectedCountry) {
        return new RegistrationRequest(RegistrationChannel.Type.SMS, selectedCountry,
                                       30, 0, null, AbonamentProducts.getProducts());
    }

    /**
     * Exposed to page script as "GUIAppInterface"; since its methods run off the UI thread, they
     * pass work to the handler instead of touching views.
     */
    public class JsBridge {
        public Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void registerOK(String data) {
            if (!isLicensingPage()) {
                return;
            }
            Message message = new Message();
            message.what = 11;

            try {
                JSONObject jsonObject = new JSONObject(data);
                String jsonMapVersion = jsonObject.getString("mapVersion");
                if (jsonMapVersion.equalsIgnoreCase("pl")) {
                    message.arg1 = R.string.s_country_31;
                } else {
                    message.arg1 = R.string.europe_name;
                }

                String licNum = null;
                if (jsonObject.has("licnum")) {
                    licNum = jsonObject.getString("licnum");
                }

                // Only a number LicenseManager accepts is forwarded; otherwise case 11 treats the
                // registration as lacking a number and shows the dialog.
                if (LicenseManager.isValidNumber(licNum)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_LICENSE_NUMBER, licNum);
                    message.setData(bundle);
                }
            } catch (JSONException ignored) {
            }

            final Handler registerHandler = handler;
            registerHandler.sendMessage(message);

        }

        @JavascriptInterface
        public void registerERROR() {
            if (!isLicensingPage()) {
                return;
            }
            handler.sendEmptyMessage(12);
        }

        @JavascriptInterface
        public boolean enabled3G() {
            return PhoneCallHelper.isMobileDataEnabled();
        }

        @JavascriptInterface
        public void turnWiFi(boolean turnOn) {
            if (!isLicensingPage()) {
                return;
            }
            final boolean enable = turnOn;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final WifiManager wm = (WifiManager) getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    wm.setWifiEnabled(enable);
                }
            });
            if (!enable) {
                wifiDisabledByWeb = true;
            }
        }

        @JavascriptInterface
        public void openSettings() {
            if (!isLicensingPage()) {
                return;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager.resolveActivity(intent, 0) != null) {
                        context.startActivity(intent);
                    }
                }
            });
        }

        @JavascriptInterface
        public void confirmData(String data) {
            if (!isLicensingPage()) {
                return;
            }
            Message message = new Message();

            try {
                JSONObject jsonObject = new JSONObject(data);
                String jsonMap = jsonObject.getString("map");
                if (jsonMap.equalsIgnoreCase("pl")) {
                    message.what = 14;
                } else {
                    message.what = 15;
                }

                String terms = jsonObject.getString("terms");
                if (!TextUtils.isEmpty(terms)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_RULES_LINK, terms);
                    message.setData(bundle);
                }
            } catch (JSONException ignored) {
            }

            final Handler confirmHandler = handler;
            confirmHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void exitAction() {
            if (!isLicensingPage()) {
                return;
            }
            handler.sendEmptyMessage(13);
        }

        @JavascriptInterface
        public String action(String data) {
            if (isLicensingPage()) {
                Message message = new Message();
                message.what = 16;
                Bundle bundle = new Bundle();
                bundle.putString(KEY_RULES_LINK_MESSAGE, data);
                message.setData(bundle);
                handler.sendMessage(message);
            }

            JSONObject result = new JSONObject();
            try {
                result.put("response", null);
            } catch (JSONException ignored) {
            }

            return result.toString();
        }

        @JavascriptInterface
        public void notificationUnsupportedOperator() {

        }
    }

    /**
     * Downloads the terms page to terms.html in the AppSettings2 base directory with 5-second
     * connect and read timeouts; a non-200 status writes nothing, any exception is swallowed and
     * the result is always null.
     */
    public class TermsDownloadTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... params) {
            AppSettings2.load();

            final String path = AppSettings2.getBaseDir() + "/terms.html";
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 5 * 1000);
            HttpConnectionParams.setSoTimeout(httpParams, 5 * 1000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpGet httpGet = new HttpGet(params[0]);

            PrintWriter pWriter = null;
            BufferedReader bReader = null;

            try {
                HttpResponse httpResponse = httpClient.execute(httpGet);

                if (httpResponse.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }

                HttpEntity httpEntity = httpResponse.getEntity();
                InputStream inputStream = httpEntity.getContent();
                bReader = new BufferedReader(new InputStreamReader(inputStream));
                pWriter = new PrintWriter(path);
                String line;

                // Copies line by line, so the saved file uses println's line separator rather than
                // the server's.
                while ((line = bReader.readLine()) != null) {
                    pWriter.println(line);
                }
                pWriter.flush();
                pWriter.close();

            } catch (Exception ignored) {
            } finally {
                if (pWriter != null) {
                    pWriter.flush();
                    pWriter.close();
                }

                if (bReader != null) {
                    try {
                        bReader.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            return null;
        }
    }

    /**
     * Installs the web and chrome clients, the script bridge and settings; clear is true for a
     * fresh load and false when restoring, so restored history is kept.
     */
    public final void setupWebView(boolean clear) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                // The WebView's own URL is recorded, which can differ from the requested one after
                // redirects; a positive start time is reset to 0 while -1 is kept.
                currentPageUrl = view.getUrl();
                pageLoaded = true;
                upperBelt.setVisibility(View.GONE);
                packagePanel.setVisibility(View.GONE);
                if (pageLoadBeginTime > 0) {
                    pageLoadBeginTime = 0;
                }
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                // The URL is recorded before anything else so bridge calls during the load are
                // checked against the new page; only the "?p=1p" registration request starts the
                // timer.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
                pageLoaded = false;

                // only the registration page load is timed
                if (url.contains("?p=1p")) {
                    pageLoadBeginTime = System.currentTimeMillis();
                } else {
                    pageLoadBeginTime = -1;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An error counts as coming from the licensing pages when the failing URL contains
                // the base address, compared in lower case; other errors are ignored while the
                // network is up.
                boolean errorInWebContentOccurred = !TextUtils.isEmpty(failingUrl) && failingUrl.toLowerCase()
                        .contains(getMapUrl().toLowerCase());
                if (errorInWebContentOccurred || !ConnectivityUtils.isNetworkAvailable()) {
                    hideWebView();

                    // The skip button appears only for licensing page errors outside a
                    // license-extra launch, and only if the layout has one.
                    if (errorInWebContentOccurred && !hasLicenseExtra()) {
                        final boolean showSkipButton = skipButton != null;
                        if (showSkipButton) {
                            skipButton.setVisibility(View.VISIBLE);
                        }
                    }

                    showErrorScreen();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A PDF opens in an external viewer app when one resolves, returning false;
                // otherwise it is loaded through an online document viewer and true is returned.
                pageLoaded = true;
                if (url.endsWith(".pdf")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    PackageManager packageManager = getPackageManager();
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent);
                        return false;
                    } else {
                        String url_pdf = "https://docs.google.com/viewer?url=" + url;
                        view.loadUrl(url_pdf);
                    }
                    return true;
                } else if (MailTo.isMailTo(url)) {
                    MailTo mailTo = MailTo.parse(url);
                    String to = mailTo.getTo();
                    // Recipients are split on commas; for example "a@x,b@y" gives two addresses
                    // and a single address gives a one-element array.
                    String[] tos = to.contains(",") ? to.split(",") : new String[] { to };
                    String subject = mailTo.getSubject();
                    String body = mailTo.getBody();
                    MailUtils.sendMail(WelcomeMobileNetworks.this, tos, subject, body);

                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // The page script reaches JsBridge under this name.
        webView.addJavascriptInterface(new JsBridge(WelcomeMobileNetworks.this), "GUIAppInterface");
        if (Build.VERSION.SDK_INT >= 16) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The timeout is checked only when progress changes; for example a start at
                // 1,000,000 ms has expired by 1,090,001 ms, since 1,000,000 + 90,000 is below it.
                if (pageLoadBeginTime > 0 && pageLoadBeginTime + PAGE_LOAD_TIMEOUT_MS < System.currentTimeMillis()) {
                    hideWebView();
                    showErrorScreen();
                }
            }
        });

        webSetting.setDomStorageEnabled(true);
        if (clear) {
            webView.clearHistory();
            webView.clearFormData();
            clearCookies();
        }
        // With no cache, each load fetches from the network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Removes only session cookies, asynchronously with an empty callback on API 21 and later and
     * with the older synchronous call before that.
     */
    public final void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                }
            });
        } else {
            cookieManager.removeSessionCookie();
        }
    }
}
