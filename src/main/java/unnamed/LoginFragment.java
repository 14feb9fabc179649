/*
 * Hosts a WebView login page and links it to native sign-in with Google, Facebook and Huawei ID.
 * onCreateView sets up the WebView, its client and the JavaScript bridge, arms a 90 second timeout
 * and starts a warmup task. loadLoginPage builds the login URL from device, app and provider
 * options, records its host, and loads or posts it. The page talks back through messageReceive,
 * which LicenseSyncService dispatches to the bridge's handlers. Native sign-in results return to
 * the page through sendResultToWeb as a messageReceive script. Only pages on the recorded login
 * host may send messages or receive results.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.core.activity.HWIDHiddenActivity;

/**
 * As a ModelHandle, finish reloads the login page, and setPromotionVisible and
 * setLifetimePromotion set the flags that loadLoginPage reads.
 */
public class LoginFragment extends BaseFragment implements ModelHandle {
   /**
    * Intent extra put on the host activity's intent when the page starts a provider sign-in;
    * isDirectLogin checks only whether it is present.
    */
   public static String KEY_EXTERNAL_LOGIN = "state_external_login";
   /**
    * Intent extra set true by onRegister and false by onSkip; because isDirectLogin checks only
    * presence, either value makes a login not direct.
    */
   public static String KEY_REGISTER = "state_register";
   /**
    * Argument key under which newInstance stores a copy of the launching intent; getIntentExtras
    * reads it back.
    */
   public static String ARG_INTENT = "ARG_INTENT";
   /**
    * Created in onActivityCreated and used only for the Google ID credential request.
    */
   public CredentialManager credentialsClient;
   public MapCloudSettings settings;
   /**
    * Created in onActivityCreated and registered with a FacebookLoginCallback;
    * logInWithReadPermissions is given it, so Facebook login results reach that callback.
    */
   public CallbackManager resultHandler;
   public View progressView;
   public JsBridge jsBridge;
   public WebView webView;
   public WarmupTask warmupTask;
   public String logTag = LogUtils2.tagFor(LoginFragment.class);
   /**
    * Main-thread handler for the load timeout, the delayed progress check, the deferred error
    * handling and the keyboard request; onDestroy removes all its pending callbacks.
    */
   public Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Set true by a page-ready message or a WebView load error; once true, the 90 second timeout
    * does nothing.
    */
   public boolean loadSettled = false;
   public long createdAt = System.currentTimeMillis();
   /**
    * Set by the web client when the first page finishes loading; the delayed progress check reads
    * it so the spinner is not shown over a loaded page.
    */
   public AtomicBoolean pageLoaded = new AtomicBoolean();
   /**
    * Set through setLifetimePromotion; read only when Huawei services are available, where true
    * turns on the HWID option and turns off classic login.
    */
   public AtomicBoolean hwidAllowed = new AtomicBoolean(false);
   /**
    * Set through setPromotionVisible; with Huawei services available, true turns on the skip
    * option and turns off classic login.
    */
   public AtomicBoolean skipEnabled = new AtomicBoolean(false);
   /**
    * Host of the last built login URL, written by loadLoginPage and compared by isLoginHost;
    * volatile because the JavaScript bridge reads it off the main thread.
    */
   private volatile String loginHost;
   /**
    * URL of the page whose load started last, set in onPageStarted; messageReceive checks its host
    * before acting on a message.
    */
   private volatile String pageUrl;

   /**
    * These static accessors let the inner classes and the Facebook callbacks reach fragment state
    * and methods.
    */
   public static CallbackManager getResultHandler(LoginFragment fragment) {
      return fragment.resultHandler;
   }

   public static CredentialManager getCredentialsClient(LoginFragment fragment) {
      return fragment.credentialsClient;
   }

   public static String getExternalLoginKey() {
      return KEY_EXTERNAL_LOGIN;
   }

   public static void handleCredentialResultFor(LoginFragment fragment, GetCredentialResponse holder) {
      fragment.handleCredentialSuccess(holder);
   }

   public static AtomicBoolean getPageLoadedFlag(LoginFragment fragment) {
      return fragment.pageLoaded;
   }

   public static String getRegisterKey() {
      return KEY_REGISTER;
   }

   /**
    * Server name passed as the first argument when the login URL is built.
    */
   private String readMc() {
      return LibCore.getInstance().getServerNames().getMC();
   }

   /**
    * Returns true only when url parses to a host equal to the recorded login host, ignoring letter
    * case. A null url, no recorded host yet, or a relative url that parses without a host all give
    * false.
    */
   private boolean isLoginHost(String url) {
      String expected = this.loginHost;
      if (url == null || expected == null) {
         return false;
      }

      String host = Uri.parse(url).getHost();
      return host != null && host.equalsIgnoreCase(expected);
   }

   public static void showLoadErrorToastFor(LoginFragment fragment) {
      fragment.showLoadErrorToast();
   }

   public static void markWebActivityFor(LoginFragment fragment) {
      fragment.markWebActivity();
   }

   public static boolean isDirectLoginFor(LoginFragment fragment) {
      return fragment.isDirectLogin();
   }

   public static void showConnectionProblemFor(LoginFragment fragment) {
      fragment.showConnectionProblem();
   }

   public static void setLoadSettled(LoginFragment fragment, boolean settled) {
      fragment.loadSettled = settled;
   }

   public static void notifySessionDoneFor(LoginFragment fragment) {
      fragment.notifySessionDone();
   }

   public static View getProgressView(LoginFragment fragment) {
      return fragment.progressView;
   }

   public static String fragmentName() {
      return "" + LoginFragment.class.getSimpleName();
   }

   public static void handleCredentialErrorFor(LoginFragment fragment, GetCredentialException error) {
      fragment.handleCredentialError(error);
   }

   public static void handleFacebookTokenFor(LoginFragment fragment, AccessToken token) {
      fragment.requestFacebookProfile(token);
   }

   /**
    * The intent is copied into the arguments bundle, which the fragment keeps across recreation;
    * getIntentExtras later reads the device model and manufacturer from it.
    */
   public static LoginFragment newInstance(Intent intent) {
      LoginFragment fragment = new LoginFragment();
      Bundle arguments = new Bundle();
      arguments.putParcelable(ARG_INTENT, new Intent(intent));
      fragment.setArguments(arguments);
      return fragment;
   }

   /**
    * Posts the close notification to the core's main handler, and only while attached to an
    * activity; notifyHostClosed checks the host again when the post runs, because the fragment may
    * have detached in between.
    */
   private void requestHostClose() {
      if (this.getActivity() != null) {
         LibCore.getInstance().getMainHandler().post(() -> {
            this.notifyHostClosed();
         });
      }
   }

   public static Handler getHandler(LoginFragment fragment) {
      return fragment.handler;
   }

   public static WebView getWebView(LoginFragment fragment) {
      return fragment.webView;
   }

   public static void requestHostCloseFor(LoginFragment fragment) {
      fragment.requestHostClose();
   }

   /**
    * Asks the Graph API for the user behind the token; the callback passes the response through
    * onGraphResponse to handleGraphResponse, which sends the profile to the page.
    */
   public final void requestFacebookProfile(AccessToken token) {
      GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
         this.onGraphResponse(token, object, response);
      });
      this.executeProfileRequest(request);
   }

   public final void showLoadErrorToast() {
      this.showToast(R.string.login_load_error);
   }

   /**
    * Adds model and manufacturer from the launching intent's extras; with no extras, params is
    * left as it is.
    */
   public final void addDeviceParams(Map<String, String> params) {
      Bundle extras = this.getIntentExtras();
      if (extras != null) {
         this.putDeviceInfo(params, extras);
      }
   }

   /**
    * A missing extra is sent as the literal value "empty".
    */
   public final void putDeviceInfo(Map<String, String> params, Bundle extras) {
      params.put("model", extras.getString("intent_extra_model", "empty"));
      params.put("manufacturer", extras.getString("intent_extra_manufacturer", "empty"));
   }

   /**
    * Sends the stored e-mail and uu token as a URL-encoded JSON body in a POST instead of a plain
    * load. A JSON error leaves the body partly filled, and an encoding error skips the post
    * entirely.
    */
   public final void postLoginUrl(String url) {
      JSONObject body = new JSONObject();

      try {
         this.settings.getPasswordHash();
         body.put("email", this.settings.getUserEmail());
         body.put("uu", this.settings.getUuToken());
         body.put("passwd", "");
      } catch (JSONException e) {
      }

      try {
         this.webView.postUrl(url, NetworkUtils.encodeUrl(body.toString()).getBytes("UTF-8"));
      } catch (UnsupportedEncodingException e) {
      }
   }

   public final void loadLoginUrl(String url) {
      this.webView.loadUrl(url);
   }

   /**
    * Resets the core listener if one is registered; called when the web session finishes and when
    * back steps through web history.
    */
   public final void notifySessionDone() {
      if (LibCore.getInstance().getListener() != null) {
         LibCore.getInstance().getListener().reset();
      }
   }

   public final void reloadLoginPage() {
      this.loadLoginPage();
   }

   public final View inflateLayout(int layoutId, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(layoutId, container, false);
   }

   public final void handleCredentialError(GetCredentialException error) {
   }

   public final void setUpWebView(View view) {
      // settings must already be set here; this timestamp is cleared by markWebActivity on each
      // resource load, page finish, error or intercepted URL.
      this.settings.setCrashWebViewTimestamp();
      this.progressView = view.findViewById(R.id.progress);
      this.webView = (WebView) view.findViewById(R.id.webView);
      this.webView.setBackgroundColor(0);
      // The client has its own 60 second limit; the fragment's 90 second timer below shows the
      // connection problem only if loadSettled is still false by then.
      TimeoutWebViewClient client = new LoginWebViewClient();
      client.setTimeoutMs(60000);
      this.webView.setWebViewClient(client);
      JsBridge bridge = this.jsBridge = new JsBridge(this.getContext());
      // Page scripts see the bridge under the name android; only methods annotated with
      // JavascriptInterface, here messageReceive, can be called from JavaScript.
      this.webView.addJavascriptInterface(bridge, "android");
      this.handler.postDelayed(() -> {
         this.onLoadTimeout();
      }, 90000L);
      // 2 is WebSettings.LOAD_NO_CACHE
      this.webView.getSettings().setCacheMode(2);
      // Clearing history means canGoBack in onBackPressed starts from an empty history for this
      // fragment.
      this.webView.clearHistory();
      this.webView.clearFormData();
      this.webView.getSettings().setCacheMode(2);
      this.webView.getSettings().setSaveFormData(false);
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
      this.webView.setWebChromeClient(new WebChromeClient() {
         @Override
         public boolean onJsAlert(WebView alertView, String url, String message, JsResult result) {
            return super.onJsAlert(alertView, url, message, result);
         }
      });
      this.webView.getSettings().setDomStorageEnabled(true);
      // stays invisible until the page has finished loading
      this.webView.setVisibility(4);
      // If the page is still loading after 250 ms the progress view is shown, so fast loads never
      // flash it.
      this.handler.postDelayed(() -> {
         this.showProgressIfLoading();
      }, 250L);
   }

   /**
    * Records the provider, then sends the sign-in result to the page as a messageReceive call
    * carrying one external action. Callers put a token or account ID in id: the Google ID token,
    * the Facebook access token or the HWID.
    */
   public final void sendResultToWeb(String app, String id, String email, String name, String avatar, String profileId) {
      this.settings.setProvider(app, name);
      JSONObject message = new JSONObject();

      try {
         message.put("origin", "*");
         JSONArray items = new JSONArray();
         JSONObject item = new JSONObject();
         item.put("action", "external");
         item.put("app", app);
         JSONObject user = new JSONObject();
         user.put("id", id);
         user.put("email", email);
         user.put("name", name);
         user.put("avatar", avatar);
         item.put("data", user);
         items.put(item);
         message.put("data", items);
      } catch (JSONException e) {
      }

      // The JSON is inlined as the script argument; a JSON error leaves the message partly built
      // but it is still sent.
      String script = "javascript:{messageReceive(" + message.toString() + ");}";
      LibCore.getInstance().getMainHandler().post(() -> {
         // The host is checked when the post runs, since the WebView may have navigated after the
         // result was built.
         if (this.isLoginHost(this.webView.getUrl())) {
            this.runScript(script);
         }
      });
   }

   /**
    * 0 is Toast.LENGTH_SHORT; the application context lets the toast show even after the fragment
    * detaches.
    */
   public final void showToast(int messageId) {
      Toast.makeText(LibCore.getInstance().getAppContext(), messageId, 0).show();
   }

   /**
    * Returns null when there are no arguments, no stored intent, no extras, or when reading the
    * parcelable throws.
    */
   public final Bundle getIntentExtras() {
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         try {
            Intent intent = (Intent) arguments.getParcelable(ARG_INTENT);
            if (intent != null) {
               return intent.getExtras();
            }
         } catch (Exception e) {
         }
      }

      return null;
   }

   /**
    * Any exception while reading the Google credential is dropped and the page receives nothing. A
    * missing picture URI is sent as an empty string.
    */
   public final void handleCredentialSuccess(GetCredentialResponse holder) {
      try {
         GoogleIdTokenCredential identity = GoogleIdTokenCredential.createFrom(holder.getCredential().getData());
         this.sendResultToWeb("g", identity.getIdToken(), identity.getId(), identity.getDisplayName(), identity.getProfilePictureUri() != null ? identity.getProfilePictureUri().toString() : "", "");
      } catch (Exception e) {
      }
   }

   /**
    * 8 is View.GONE; the retry dialog needs an activity, so when detached only a toast is shown.
    */
   public final void showConnectionProblem() {
      this.progressView.setVisibility(8);
      if (this.getActivity() != null) {
         this.showRetryDialog();
         return;
      }

      this.showNoConnectionToast();
   }

   public final void readArguments() {
      Intent intent = (Intent) this.getArguments().getParcelable(ARG_INTENT);
   }

   @Override
   public String getPrimaryText() {
      return null;
   }

   @Override
   public String getSecondaryText() {
      return ScreenId.LOGIN.getValue();
   }

   /**
    * Runs script in the page and discards its result.
    */
   public final void runScript(String script) {
      this.webView.evaluateJavascript(script, result -> {
      });
   }

   @Override
   public void setPromotionVisible(boolean enabled) {
      this.skipEnabled.set(enabled);
   }

   public final void loadLoginPage() {
      // The fixed source and skin pairs plus the device info become a URL-encoded query appended
      // after the options URL.
      Map<String, String> params = new HashMap<>();
      params.put("source", "AM");
      // The skin follows the host activity's night mode.
      if (this.getLoginHost().isNightMode()) {
         params.put("skin", "android-night");
      } else {
         params.put("skin", "android");
      }

      this.addDeviceParams(params);
      // Each pair ends with &, so the query always has a trailing &; pair order follows HashMap
      // iteration and is not fixed.
      StringBuffer query = new StringBuffer();

      for (Map.Entry<String, String> entry : params.entrySet()) {
         String key = entry.getKey();
         String value = entry.getValue();
         query.append(key);
         query.append("=");
         try {
            // If encoding fails the raw value is appended.
            value = URLEncoder.encode(value, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
         }

         query.append(value);
         query.append("&");
      }

      String localeCode = Language.getDefaultLocaleCode();
      // An empty locale code falls back to "en".
      String language = TextUtils.isEmpty(localeCode) ? "en" : localeCode;
      // TreeSet keeps providers sorted and free of duplicates, so the set is {fb, g, hwid}
      // whatever the insertion order.
      Set<String> providers = new TreeSet<>();
      if (ServiceAvailability.isGmsAvailable()) {
         providers.add("g");
      }

      providers.add("fb");
      boolean hwidFlag;
      boolean classicLogin;
      boolean skipFlag;
      // With Huawei services: hwidAllowed true and skipEnabled false give hwid on, classic off,
      // skip off; hwidAllowed false and skipEnabled true give hwid off, classic off, skip on; both
      // false give classic on only. Without Huawei services, only classic login is on.
      if (ServiceAvailability.isHmsAvailable()) {
         providers.add("hwid");
         hwidFlag = this.hwidAllowed.get();
         classicLogin = !hwidFlag;
         if (this.skipEnabled.get()) {
            classicLogin = false;
            skipFlag = true;
         } else {
            skipFlag = false;
         }
      } else {
         hwidFlag = false;
         skipFlag = false;
         classicLogin = true;
      }

      // The skip button is shown unless the activity's intent explicitly says false.
      boolean showSkipButton = this.getActivity().getIntent().getBooleanExtra("intent_show_skip_button", true);
      String url = LicenseUrls.buildLoginUrlWithOptions(this.readMc(), LibCore.getInstance().getDeviceId(), LibCore.getInstance().getInstallationId(), LibCore.getInstance().getBuildNumber(), LibCore.getInstance().getAppVersion(), LibCore.getInstance().isLicenseValid(), language, classicLogin, showSkipButton, providers, hwidFlag, skipFlag) + "&" + query;
      // Removes the trailing & left by the query loop before encoding; the host recorded next is
      // what isLoginHost and messageReceive compare against.
      String encodedUrl = NetworkUtils.encodeUrl(url.endsWith("&") ? url.substring(0, url.length() - 1) : url);
      this.loginHost = Uri.parse(encodedUrl).getHost();
      // Post mode sends the stored e-mail and token in the request body; otherwise the URL is
      // loaded directly.
      if (LibCore.getInstance().getLoginCodeSource().usesPostLogin()) {
         this.postLoginUrl(encodedUrl);
      } else {
         this.loadLoginUrl(encodedUrl);
      }
   }

   @Override
   public void setLifetimePromotion(boolean allowed) {
      this.hwidAllowed.set(allowed);
   }

   /**
    * Reloads the login page on the UI thread; does nothing while detached.
    */
   @Override
   public void finish() {
      Activity activity = this.getActivity();
      if (activity != null) {
         activity.runOnUiThread(() -> {
            this.reloadLoginPage();
         });
      }
   }

   /**
    * 0 is View.VISIBLE.
    */
   public final void showProgressIfLoading() {
      if (!this.pageLoaded.get()) {
         this.progressView.setVisibility(0);
      }
   }

   /**
    * Returns true when this fragment has handled the press and false after a WebView back step.
    * Login-only mode closes the activity; with web history it steps back a page and resets the
    * listener; otherwise the login is cancelled, snoozed and the sync listener restarted.
    */
   public boolean onBackPressed() {
      LibCore.getInstance().getLoginCodeSource().markActive();
      if (LibCore.getInstance().getMapCloudSyncLogic().isLoginOnly()) {
         this.getActivity().finish();
         return true;
      } else if (this.webView.canGoBack()) {
         this.webView.goBack();
         this.notifySessionDone();
         return false;
      } else {
         this.settings.resetAll();
         this.settings.setWasCancelled(true);
         // one week from now, in seconds
         long snoozeTill = System.currentTimeMillis() / 1000L + 604800L;
         // Converted back to milliseconds, so the date text and the stored seconds name the same
         // second; for example 5,000,999 ms becomes 5,000 s, then 609,800 s, then 609,800,000 ms.
         String snoozeDate = this.settings.formatDateTime(new Date(1000L * snoozeTill));
         this.settings.setSnoozeTillTimestamp(Long.toString(snoozeTill), true);
         this.settings.setSnoozeTillDateTime(snoozeDate);
         // The activity's intent is saved with the sync listener before it restarts.
         LibCore.getInstance().getMapCloudSyncListener().saveIntent(this.getActivity().getIntent());
         LibCore.getInstance().getMapCloudSyncListener().start();
         return true;
      }
   }

   /**
    * Requests only e-mail, name and a large picture; executeAsync returns at once and the Graph
    * callback delivers the result.
    */
   public final void executeProfileRequest(GraphRequest request) {
      Bundle params = new Bundle();
      params.putString("fields", "email,name,picture.type(large)");
      request.setParameters(params);
      request.executeAsync();
   }

   public final void showNoConnectionToast() {
      this.showToast(R.string.login_no_connection);
   }

   public final void onGraphResponse(AccessToken token, JSONObject object, GraphResponse response) {
      this.handleGraphResponse(token, response);
   }

   /**
    * The close button of the retry dialog finishes the sync listener and then closes the host.
    */
   public final void onCloseClicked(DialogInterface dialog, int which) {
      LibCore.getInstance().getMapCloudSyncListener().finish();
      this.requestHostClose();
   }

   /**
    * True only when neither the external-login extra nor the register extra is on the activity's
    * intent; because onSkip also sets the register extra, a skip makes later logins not direct.
    */
   public final boolean isDirectLogin() {
      return !this.getActivity().getIntent().hasExtra(KEY_EXTERNAL_LOGIN) && !this.getActivity().getIntent().hasExtra(KEY_REGISTER);
   }

   /**
    * The credential manager and Facebook callback manager exist only from here on; the Facebook
    * callback sends successful logins on to requestFacebookProfile.
    */
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.credentialsClient = CredentialManager.create(this.getActivity());
      this.resultHandler = CallbackManager.Factory.create();
      LoginManager.getInstance().registerCallback(this.resultHandler, new FacebookLoginCallback(this));
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 1002 is the request code of the HWID sign-in screen
      if (requestCode == 1002 && resultCode == -1) {
         // -1 above is Activity.RESULT_OK; the HWID is stored in the core and sent to the page as
         // the id field.
         String hwid = data.getStringExtra("hwid");
         String email = data.getStringExtra("email");
         String userName = data.getStringExtra("userName");
         String avatar = data.getStringExtra("avatar");
         LibCore.getInstance().setHwid(hwid);
         LibCore.getInstance().setLicenseEmail(email);
         this.sendResultToWeb("hwid", hwid, email, userName, avatar, "");
      }
   }

   /**
    * settings is set before setUpWebView, which writes through it at once; the warmup task starts
    * only after the WebView exists.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = this.inflateLayout(R.layout.fragment_login, inflater, container, savedInstanceState);
      LibCore.getInstance().getMapCloudSyncLogic().setVisible(true);
      this.settings = MapCloudSettings.Companion.getInstance();
      this.readArguments();
      this.setUpWebView(view);
      this.warmupTask = new WarmupTask(this);
      this.warmupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      return view;
   }

   /**
    * Pending timeout, progress, error and keyboard callbacks are removed before the WebView is
    * destroyed, so none of them runs against it afterwards.
    */
   @Override
   public void onDestroy() {
      this.handler.removeCallbacksAndMessages(null);
      this.webView.removeAllViews();
      this.webView.destroy();
      super.onDestroy();
   }

   /**
    * Not cancelable, so the user must choose close, which ends the sync and closes the host, or
    * retry, which recreates the activity.
    */
   public final void showRetryDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
      builder.setMessage(this.getString(R.string.login_connection_error_message));
      builder.setTitle(R.string.login_connection_error_title);
      builder.setCancelable(false);
      builder.setPositiveButton(R.string.login_close, (dialog, which) -> {
         this.onCloseClicked(dialog, which);
      });
      builder.setNegativeButton(R.string.login_retry, (dialog, which) -> {
         this.onRetryClicked(dialog, which);
      });
      builder.create().show();
   }

   /**
    * name is required: without it getString throws and handleGraphResponse drops the result, while
    * e-mail and id fall back to empty strings. The access token, not the user ID, goes into the id
    * field.
    */
   public final void handleFacebookProfile(AccessToken token, JSONObject profile) throws JSONException {
      String email = profile.optString("email", "");
      String id = profile.optString("id", "");
      String name = profile.getString("name");
      String pictureUrl = this.extractPictureUrl(profile);
      this.sendResultToWeb("fb", token.getToken(), email, name, pictureUrl, id);
   }

   /**
    * Returns null when there is no activity or the activity is not a LoginHost.
    */
   public final LoginFragment.LoginHost getLoginHost() {
      return !(this.getActivity() instanceof LoginFragment.LoginHost) ? null : (LoginFragment.LoginHost) this.getActivity();
   }

   public final void markWebActivity() {
      this.settings.resetCrashWebViewTimestamp();
   }

   /**
    * Follows picture.data.url as the requested picture field returns it; a missing level at any
    * depth gives an empty string.
    */
   public final String extractPictureUrl(JSONObject profile) throws JSONException {
      if (profile.has("picture")) {
         JSONObject picture = profile.getJSONObject("picture");
         if (picture.has("data")) {
            JSONObject pictureData = picture.getJSONObject("data");
            if (pictureData.has("url")) {
               return pictureData.getString("url");
            }
         }
      }

      return "";
   }

   public final void notifyHostClosed() {
      LoginFragment.LoginHost host = this.getLoginHost();
      if (host != null) {
         host.onLoginClosed();
      }
   }

   /**
    * Runs 90 seconds after setup; a page-ready message or a WebView error sets loadSettled first
    * and cancels its effect.
    */
   public final void onLoadTimeout() {
      if (this.loadSettled) {
         return;
      }

      this.showConnectionProblem();
   }

   /**
    * recreate rebuilds the activity, so this fragment's view and WebView are set up again.
    */
   public final void onRetryClicked(DialogInterface dialog, int which) {
      dialog.dismiss();
      this.getActivity().recreate();
   }

   /**
    * JSON errors, for example a profile without a name, are dropped and the page gets no result.
    */
   public final void handleGraphResponse(AccessToken token, GraphResponse response) {
      try {
         this.handleFacebookProfile(token, response.getJSONObject());
      } catch (JSONException e) {
      }
   }

   /**
    * Reveals the page on its first good finish and turns load errors into a retry dialog or a
    * close. contentShown keeps the reveal and e-mail prefill from repeating on later pages;
    * loadFailed blocks the reveal after any network error or non-200 HTTP response.
    */
   public class LoginWebViewClient extends TimeoutWebViewClient {
      public boolean contentShown = false;
      public boolean loadFailed = false;

      /**
       * cc is passed as one string; the message/rfc822 type directs the intent at mail apps.
       */
      public final Intent buildEmailIntent(Context context, String to, String subject, String body, String cc) {
         Intent intent = new Intent("android.intent.action.SEND");
         intent.putExtra("android.intent.extra.EMAIL", new String[]{to});
         intent.putExtra("android.intent.extra.TEXT", body);
         intent.putExtra("android.intent.extra.SUBJECT", subject);
         intent.putExtra("android.intent.extra.CC", cc);
         intent.setType("message/rfc822");
         return intent;
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
         // Recorded before the base call so messageReceive can check the host of the current page.
         LoginFragment.this.pageUrl = url;
         super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onLoadResource(WebView view, String url) {
         super.onLoadResource(view, url);
         LoginFragment.markWebActivityFor(LoginFragment.this);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
         LoginFragment.markWebActivityFor(LoginFragment.this);
         super.onPageFinished(view, url);
         // The reveal needs the base client's loaded state, no earlier reveal and no failure;
         // pageLoaded is set even when offline, but the page is shown only while a network is
         // connected.
         if (this.isPageLoaded() && !this.contentShown && !this.loadFailed) {
            LoginFragment.getPageLoadedFlag(LoginFragment.this).set(true);
            if (NetworkUtils.isConnected()) {
               this.contentShown = true;
               LoginFragment.getWebView(LoginFragment.this).setVisibility(0);
               LoginFragment.getProgressView(LoginFragment.this).setVisibility(8);
               String email = LoginFragment.this.settings.getUserEmail();
               // Prefill happens only on the login host with a stored e-mail; JSONObject.quote
               // turns the e-mail into a quoted, escaped string literal for the script.
               if (!TextUtils.isEmpty(email) && LoginFragment.this.isLoginHost(url)) {
                  // prefill the stored e-mail and move the focus to the password field
                  String script = "javascript:{document.getElementById('targeo-userform-login-username').value = " + JSONObject.quote(email) + ";document.getElementById('targeo-userform-login-password').focus();}";
                  LoginFragment.getWebView(LoginFragment.this).evaluateJavascript(script, result -> {
                  });
                  // The keyboard is requested 250 ms later, after focus has moved to the password
                  // field.
                  LoginFragment.getHandler(LoginFragment.this).postDelayed(() -> {
                     this.showKeyboard();
                  }, 250L);
               }
            }
         }
      }

      /**
       * Settling the load stops the fragment's 90 second timer from reporting as well; the error
       * itself is handled one second later.
       */
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
         LoginFragment.markWebActivityFor(LoginFragment.this);
         LoginFragment.setLoadSettled(LoginFragment.this, true);
         this.loadFailed = true;
         LoginFragment.getHandler(LoginFragment.this).postDelayed(() -> {
            this.handleLoadError(errorCode);
         }, 1000L);
      }

      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
         super.onReceivedHttpError(view, request, response);
         LoginFragment.markWebActivityFor(LoginFragment.this);
         // Any non-200 status, for the page or any of its resources, blocks the reveal but does
         // not settle the load or close anything.
         if (response.getStatusCode() != 200) {
            this.loadFailed = true;
         }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         LoginFragment.markWebActivityFor(LoginFragment.this);
         // URLs containing /pdf/ are offered to other apps through a chooser; returning false lets
         // the WebView also load the URL itself.
         if (url.contains("/pdf/")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse(url), "text/html");
            Intent chooser = Intent.createChooser(intent, LoginFragment.this.getContext().getResources().getString(R.string.login_open_with));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
            chooser.setFlags(268435456);
            LoginFragment.this.startActivity(chooser);
            return false;
         }

         // mailto links open a mail app and the page reloads; with no activity they fall through
         // to the base client.
         if (url.startsWith("mailto:")) {
            Activity activity = LoginFragment.this.getActivity();
            if (activity != null) {
               MailTo mailTo = MailTo.parse(url);
               activity.startActivity(this.buildEmailIntent(activity, mailTo.getTo(), mailTo.getSubject(), mailTo.getBody(), mailTo.getCc()));
               view.reload();
               return true;
            }
         }

         return super.shouldOverrideUrlLoading(view, url);
      }

      /**
       * Asks for the soft keyboard on the WebView, whose focused field is the password box after
       * the prefill script.
       */
      public final void showKeyboard() {
         if (LoginFragment.this.getContext() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) LoginFragment.this.getContext().getSystemService("input_method");
            if (inputMethodManager != null) {
               inputMethodManager.showSoftInput(LoginFragment.getWebView(LoginFragment.this), 0);
            }
         }
      }

      public final void handleLoadError(int errorCode) {
         // -8 is WebViewClient.ERROR_TIMEOUT
         if (errorCode == -8) {
            // Only a timeout offers retry; every other error code shows a toast and closes the
            // host.
            LoginFragment.showConnectionProblemFor(LoginFragment.this);
         } else {
            LoginFragment.showLoadErrorToastFor(LoginFragment.this);
            LoginFragment.requestHostCloseFor(LoginFragment.this);
         }

         // Outside login-only mode, the sync listener is reset and restarted after either outcome.
         if (!LibCore.getInstance().getMapCloudSyncLogic().isLoginOnly()) {
            LibCore.getInstance().getMapCloudSyncListener().reset();
            LibCore.getInstance().getMapCloudSyncListener().start();
         }
      }
   }

   /**
    * Handlers for page messages; messageReceive is the only method the page can call, and it acts
    * only on messages from the login host.
    */
   public class JsBridge {
      public Context context;

      public JsBridge(Context context) {
         this.context = context;
      }

      /**
       * The activity's intent is saved with the sync listener before the host is asked to close.
       */
      public final void onLoginCancelled() {
         LibCore.getInstance().getMapCloudSyncListener().saveIntent(LoginFragment.this.getActivity().getIntent());
         LoginFragment.requestHostCloseFor(LoginFragment.this);
      }

      public final void onSessionFinished() {
         LibCore.getInstance().getMapCloudSyncListener().finish();
         LoginFragment.notifySessionDoneFor(LoginFragment.this);
      }

      /**
       * Marks the intent as an external login, then starts sign-in for the named provider; results
       * come back through handleCredentialSuccess, the Graph callback or onActivityResult. An app
       * value other than g, fb or hwid only sets the marker.
       */
      public void onExternalLogin(String app) {
         LoginFragment.this.getActivity().getIntent().putExtra(LoginFragment.getExternalLoginKey(), true);
         if ("g".equals(app)) {
            String serverClientId = LibCore.getInstance().getServerClientId();
            // Offers any Google account, not only ones already authorized, picks a single match
            // automatically, and issues the ID token for the configured server client ID.
            GetGoogleIdOption option = new GetGoogleIdOption.Builder().setServerClientId(serverClientId).setFilterByAuthorizedAccounts(false).setAutoSelectEnabled(true).build();
            GetCredentialRequest request = new GetCredentialRequest.Builder().addCredentialOption(option).build();
            // Results are delivered on the main executor; the null cancellation signal means this
            // request is not cancelled from here.
            LoginFragment.getCredentialsClient(LoginFragment.this).getCredentialAsync(LoginFragment.this.getActivity(), request, null, ContextCompat.getMainExecutor(LoginFragment.this.getActivity()), new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
               @Override
               public void onError(GetCredentialException error) {
                  LoginFragment.handleCredentialErrorFor(LoginFragment.this, error);
               }

               @Override
               public void onResult(GetCredentialResponse holder) {
                  LoginFragment.handleCredentialResultFor(LoginFragment.this, holder);
               }
            });
            if (LibCore.getInstance().getListener() != null) {
               LibCore.getInstance().getListener().selectGoogle();
               return;
            }
         } else {
            if ("fb".equals(app)) {
               if (LibCore.getInstance().getListener() != null) {
                  LibCore.getInstance().getListener().selectFacebook();
               }

               // A cached, unexpired token skips the Facebook login screen and goes straight to
               // the profile request; otherwise the result comes back through
               // FacebookLoginCallback.
               AccessToken token = AccessToken.getCurrentAccessToken();
               if (token != null && !token.isExpired()) {
                  LoginFragment.handleFacebookTokenFor(LoginFragment.this, token);
                  return;
               }

               LoginManager loginManager = LoginManager.getInstance();
               LoginFragment fragment = LoginFragment.this;
               loginManager.logInWithReadPermissions(fragment, LoginFragment.getResultHandler(fragment), Arrays.asList(new String[]{"public_profile", "email"}));
               return;
            }

            if ("hwid".equals(app)) {
               if (LibCore.getInstance().getListener() != null) {
                  LibCore.getInstance().getListener().selectHuaweiId();
               }

               LibCore.getInstance().getHwid();
               LibCore.getInstance().getLicenseEmail();
               LibCore.getInstance().getAvatarUrl();
               // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION; the result returns to
               // onActivityResult under request code 1002.
               LoginFragment.this.startActivityForResult(new Intent(LoginFragment.this.getActivity(), HWIDHiddenActivity.class).addFlags(65536), 1002);
            }
         }
      }

      /**
       * onIdle and onBusy pass the page's busy state on to the sync listener.
       */
      public final void onIdle() {
         LibCore.getInstance().getMapCloudSyncListener().setBusy(Boolean.FALSE);
      }

      /**
       * Sets the register extra to false; isDirectLogin checks only presence, so this still counts
       * as a register mark.
       */
      public final void onSkip() {
         LoginFragment.this.getActivity().getIntent().putExtra(LoginFragment.getRegisterKey(), false);
         if (LibCore.getInstance().getListener() != null) {
            LibCore.getInstance().getListener().selectNone();
         }
      }

      /**
       * Imports the trip carried by the activity's intent, reports a map-cloud selection only for
       * direct logins, and then closes the host.
       */
      public final void onLoginSuccess() {
         LibCore.getInstance().getMapCloudSyncListener().importTrip(LoginFragment.this.getActivity().getIntent());
         if (LoginFragment.isDirectLoginFor(LoginFragment.this) && LibCore.getInstance().getListener() != null) {
            LibCore.getInstance().getListener().selectMapCloud();
         }

         LoginFragment.requestHostCloseFor(LoginFragment.this);
      }

      public final void onBusy() {
         LibCore.getInstance().getMapCloudSyncListener().setBusy(Boolean.TRUE);
      }

      /**
       * Called on a WebView background thread, so it reads the volatile pageUrl and loginHost.
       * Messages from pages off the login host are ignored; the rest mark the login code source
       * active and go to LicenseSyncService with one handler for each kind of message.
       */
      @JavascriptInterface
      public void messageReceive(String message) {
         if (!LoginFragment.this.isLoginHost(LoginFragment.this.pageUrl)) {
            return;
         }

         LibCore.getInstance().getLoginCodeSource().markActive();
         JsBridge bridge = this;
         LicenseSyncService.dispatchMessage(message, LoginFragment.this.settings, () -> bridge.onLoginSuccess(), () -> bridge.onLoginCancelled(), this::onExternalLogin,
               () -> bridge.onRegister(), () -> bridge.onSkip(), () -> bridge.onSessionFinished(),
               () -> bridge.onCloseRequested(), () -> bridge.onPageReady(), () -> bridge.onBusy(),
               () -> bridge.onIdle());
      }

      /**
       * Settles the load, so the 90 second timeout no longer shows the connection problem.
       */
      public final void onPageReady() {
         LoginFragment.setLoadSettled(LoginFragment.this, true);
      }

      public final void onCloseRequested() {
         LoginFragment.requestHostCloseFor(LoginFragment.this);
      }

      /**
       * Marks the intent as a registration and reports a pending map-cloud selection.
       */
      public final void onRegister() {
         LoginFragment.this.getActivity().getIntent().putExtra(LoginFragment.getRegisterKey(), true);
         if (LibCore.getInstance().getListener() != null) {
            LibCore.getInstance().getListener().selectMapCloudPending();
         }
      }
   }

   /**
    * Implemented by the hosting activity and found by getLoginHost; isNightMode picks the page
    * skin and onLoginClosed is called when the login closes.
    */
   public interface LoginHost {
      boolean isNightMode();

      void onLoginClosed();
   }

   public interface LoginStateListener {
      void reset();

      void setBusy(Boolean busy);

      void start();

      void saveIntent(Intent intent);

      void importTrip(Intent intent);

      void finish();
   }
}
