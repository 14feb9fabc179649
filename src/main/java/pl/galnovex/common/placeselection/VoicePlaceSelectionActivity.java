/*
 * Hosts a web search page in a WebView and drives it with speech recognition, so a user can type
 * or speak a place query and pick a result. Recognized text flows from the RecognitionListener
 * callbacks through processResults into partialQuery and fullQuery, and each change goes out
 * through dispatchQuery as a PositionQueryTask. The answer, onQuery, pushes position and query
 * text into the page's JavaScript api. The page calls back through JsBridge: typing updates
 * fullQuery, its microphone button toggles recognition, and setData fills serverData and hands it
 * to openPlaceResult, which posts a follow-up task chosen by the launching screen's flags.
 * Recognition state lives in shared fields that setRecognitionStageWithError updates and
 * canStartRecognition reads to reject clicks that come too soon.
 */
package pl.galnovex.common.placeselection;

import unnamed.BrandConfig;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.ServerNames;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.util.activity.BaseActivity;

import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import unnamed.AlertDialogController;
import unnamed.RouteActionTask;
import unnamed.RouteRequests;
import unnamed.PositionQueryTask;
import unnamed.Debouncer;
import unnamed.VoiceSearchTask;
import unnamed.NetworkUtils;
import unnamed.Analytics;
import unnamed.LicenseManager;
import unnamed.RouteTaskHelper;
import unnamed.ActionBarHelper;
import pl.galnovex.common.map.task.GetSegmentRoadPointInfoForByGpsCoordsTask;
import pl.galnovex.common.map.task.GetSegmentRoadPointInfoForGpsCoordsTask;
import unnamed.PageLoadClient;
import unnamed.VoiceSearchMenuAction;
import unnamed.VoiceSearchErrors;
import unnamed.ObserverCallback;
import unnamed.SingletonHolder;
import unnamed.AnalyticsSearchModel;
import unnamed.RouteActionFactory;
import unnamed.RoutePointItem;
import unnamed.Searching;
import unnamed.LogTags;
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.EventBus2;
import unnamed.Checks;
import pl.galnovex.common.util.DisplayUtils;

public class VoicePlaceSelectionActivity extends BaseActivity implements PositionQueryTask.QueryListener,
        RecognitionListener, RouteActionFactory, Searching {

    /**
     * Intent extra key for an initial query; when present and non-empty it is dispatched once the
     * page has finished loading, in onPageFinished.
     */
    public static final String QUERY_STRING_EXTRA = BrandConfig.withPackageSegment("INTENT_EXTRA_SERACH_FOR_QUERY_STRING");
    private final String screenName = LogTags.tagFor(this);

    /**
     * Committed text shown in the page's edit box; voice commits append to it with one space
     * between parts, and onEditBoxChanged overwrites it with whatever the page reports.
     */
    private String fullQuery = "";
    /**
     * Latest recognizer hypothesis not yet merged into fullQuery; processResults compares new
     * results against it to skip repeats, and commitPartialQuery moves it into fullQuery and
     * clears it.
     */
    private String partialQuery = "";
    /**
     * Concatenation of every committed voice fragment with no separator added; openPlaceResult
     * compares it with fullQuery to set the VOICE_SEARCH flag.
     */
    private String accumulatedVoice = "";
    /**
     * Filled in onCreate from license info and sent to the search page as the l and s URL
     * parameters; both stay empty when no license info is returned.
     */
    private String language = "";
    private String source = "";

    /**
     * Constructed with 2000 ms; onEditBoxChanged triggers it and the subscriber set up in onCreate
     * reports typed queries to analytics.
     */
    private final Debouncer debouncer = new Debouncer(TimeUnit.SECONDS.toMillis(2L));

    private WebView webView;
    private AlertDialogController voiceSearchController;
    private SegmentRoadPointInfo segmentInfo;
    private String action;
    private boolean fromRouteSelection;
    private boolean fromMapView;
    private RoutePointItemElements placeDescription;
    private long createdTime = System.currentTimeMillis();

    SpeechRecognizer speechRecognizer;

    /**
     * Place data reported by the page through JsBridge.setData; the same instance is updated in
     * place on every call and passed to the route tasks and to createRouteAction.
     */
    private VoiceSearchServerData serverData = new VoiceSearchServerData();

    /**
     * MSG_CLEAR_QUERY starts a fresh recognition without dispatching an empty query; MSG_TIMEOUT
     * stops an ongoing recognition as an abort, and is scheduled 5000 ms ahead only in continuous
     * mode.
     */
    final int MSG_CLEAR_QUERY = 101;
    final int MSG_TIMEOUT = 102;
    /**
     * Bound to the main looper so recognizer calls and view updates triggered by these messages
     * run on the UI thread. Returning false lets Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_CLEAR_QUERY) {
                startRecognitionWithReset(SearchMode.ClearQuery, false);
                errorRetries++;
            }

            if (msg.what == MSG_TIMEOUT) {
                if (isRecognizerListening()) {
                    stopRecognizing(false, true);
                }
            }
            return false;
        }
    });

    private LinearLayout rootFrame;
    private View voicePanel;
    private View micPanelPlaceholder;

    /**
     * True from InitialStart until a final or app stop; setRecognitionStageWithError returns early
     * on a stop when it is already false, so repeated stops do nothing.
     */
    private boolean isListening;

    private HashMap<Integer, Boolean> stateMap = new HashMap<>();

    /**
     * Set when listening begins and cleared by onReadyForSpeech or onError; while true,
     * canStartRecognition refuses toggles so a click cannot land before the recognizer has
     * answered.
     */
    private boolean inputPending;
    /**
     * True only while the short-lived extra recognizer from the continuous-mode stop path runs;
     * canStartRecognition blocks toggles during that time.
     */
    private boolean recognizerRestarting;

    /**
     * lastResultTime marks the last changed hypothesis or the listening start and, in continuous
     * mode, decides whether a silence error restarts or ends recognition; readyTime and
     * lastStopTime feed the 100 ms click guard in canStartRecognition.
     */
    private long lastResultTime;
    private long readyTime;
    private long lastStopTime;

    /**
     * Consecutive ERROR_RECOGNIZER_BUSY count; a final stop carrying any other error code resets
     * it to zero.
     */
    private int errorCount;

    private TextView messageText;
    private Button voiceSearchButton;
    private View rmsCircle;
    private View backCircle;
    private Button deleteButton;

    private AudioManager audioManager;

    /**
     * Once the combined query exceeds 90 characters, processResults stops recognition.
     */
    private final int maxQueryLength = 90;
    private final boolean countdownEnabled = true;
    private final int countdownLength = 5;
    private int[] countdownSteps = new int[]{5, 4, 3, 2, 1};

    /**
     * Incremented each time the MSG_CLEAR_QUERY message is handled.
     */
    int errorRetries;

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // Setup goes through BaseActivity.setupWithFlag instead of a direct super.onCreate call,
        // which is what the MissingSuperCall suppression on this method covers.
        super.setupWithFlag(savedInstanceState, true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // source comes from the license's trial and valid flags; language is derived from the
        // license number only when that number is non-empty. Both are read later when the page URL
        // is built.
        final LicenseInfo info = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        if (info != null) {
            source = RouteRequests.Validity.fromFlags(info.isTrial(), info.isValid()).toString();
            if (!TextUtils.isEmpty(info.getNumber())) {
                language = RouteTaskHelper.transformKey(info.getNumber());
            }
        }

        Intent intent = getIntent();

        action = intent.getAction();
        // The segment supplies the initial map position sent in the page URL, so it is checked
        // right away.
        segmentInfo = (SegmentRoadPointInfo) intent.getSerializableExtra("SEGMENT_INFO");
        Checks.requireNonNull(segmentInfo, "SEGMENT_INFO in VoicePlaceSelectionActivity should not be null!");

        voiceSearchController = new AlertDialogController(this, this);

        // A missing place description is replaced by an empty one so setData, createRouteAction
        // and openPlaceResult can call it without null checks.
        placeDescription = (RoutePointItemElements) intent.getSerializableExtra("REQUEST_ITEM_PLACE_DESCRIBE");
        if (placeDescription == null) {
            placeDescription = new RoutePointItemElements();
        }

        // These flags pick the branch in openPlaceResult; fromRouteSelection is checked first, so
        // it wins if both are set.
        this.fromRouteSelection = intent.getBooleanExtra("INTENT_EXTRA_FROM_ROUTE_SELECTION", false);
        this.fromMapView = intent.getBooleanExtra("INTENT_EXTRA_FROM_MAP_VIEW", false);

        initWebView(pl.galnovex.automapa.R.layout.voice_search, savedInstanceState);

        ActionBarHelper actionBarHelper = super.getDisplayState();
        if (actionBarHelper != null) actionBarHelper.setTitle(R.string.s_m_voice_search);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Asks the installed recognizer for its language details; the reply arrives in
        // LanguageDetailsChecker as the ordered broadcast's result extras.
        sendOrderedBroadcast(
                new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS), null, new LanguageDetailsChecker(), null,
                Activity.RESULT_OK, null, null);

        // Queues a recognition start on the main looper, so listening begins right after creation;
        // the queued start uses ClearQuery without dispatching an empty query to the page.
        handler.sendEmptyMessage(MSG_CLEAR_QUERY);

        // Each debounced event reports the current fullQuery to analytics as a text search,
        // skipped when the query is empty; stream errors are ignored. The subscription ends with
        // debouncer.dispose in onDestroy.
        debouncer.events().subscribe(new ObserverCallback<SingletonHolder>() {
            @Override
            public void onNext(SingletonHolder event) {
                handleEvent(event);
            }
            public void handleEvent(SingletonHolder event) {
                if (!TextUtils.isEmpty(fullQuery)) {
                    AppBase.getAppComponent().getAnalyticsWrapper().search(AnalyticsSearchModel.Companion.createSearch(fullQuery, "FTS_TEXT"));
                }
            }
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }


    /**
     * Sets the content view, swaps in the microphone panel, then configures the WebView and loads
     * the search page. The panel is inflated first because later code reads messageText, rmsCircle
     * and voiceSearchButton from it.
     */
    public void initWebView(int layout, Bundle savedInstanceState) {
        setContentView(layout);

        rootFrame = (LinearLayout) findViewById(R.id.root_frame_layout);

        webView = (WebView) findViewById(R.id.web);
        webView.setBackgroundColor(Color.TRANSPARENT);

        inflateMicPanel();

        webView.setWebViewClient(new PageLoadClient() {

            // Any page load error is treated as missing connectivity: a toast is shown and the
            // activity closes.
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(VoicePlaceSelectionActivity.this, R.string.s_am_no_internet_connection, Toast.LENGTH_LONG).show();
                finish();
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Once PageLoadClient reports the page loaded, the progress bar is hidden and an
                // initial query from the intent, if any, goes through dispatchQuery so the page
                // receives it after its api exists.
                if (isLoaded()) {

                    findViewById(R.id.progressBar).setVisibility(View.GONE);

                    Intent intent = getIntent();
                    if (intent != null) {
                        String queryString = intent.getStringExtra(QUERY_STRING_EXTRA);
                        if (!TextUtils.isEmpty(queryString)) {
                            dispatchQuery(queryString);
                        }
                    }
                }
            }

            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        });

        // The page reaches JsBridge as the global Android object; its methods are how the page
        // reports typing, microphone clicks, chosen places and errors.
        webView.addJavascriptInterface(new JsBridge(this), "Android");
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 16) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
        webView.setWebChromeClient(new WebChromeClient() {

            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // On a recreated activity the page is not reloaded; onRestoreInstanceState restores the
        // WebView from the saved bundle instead.
        if (savedInstanceState == null) {
            String url = getSearchServerName();
            // Parameters are appended only when the segment has both coordinate strings and a
            // non-zero country; otherwise the bare server URL loads. The c parameter puts
            // longitude first, e.g. ?c=21.0,52.2&l=...&s=....
            if (segmentInfo != null && !TextUtils.isEmpty(segmentInfo.getLongtitude()) && !TextUtils.isEmpty(segmentInfo.getLatitude()) && segmentInfo.getCountry() != 0) {
                url += "?c=" + segmentInfo.getLongtitudeDec() + "," + segmentInfo.getLatitudeDec();
                url += "&l=" + language;
                url += "&s=" + source;
            }
            webView.loadUrl(url);
        }
    }

    /**
     * Hides the soft keyboard for the currently focused view; returns quietly when there is no
     * window or no focused view.
     */
    private void hideKeyboard() {
        Window window = getWindow();
        if (window == null) return;
        View focusedChild = window.getCurrentFocus();
        if ( focusedChild == null )
            return;
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusedChild.getWindowToken(), 0);
    }


    private void onMicrophoneClick() {
        toggleRecognition();
    }

    /**
     * Also needs a live recognizer, so after onStop clears speechRecognizer this returns false
     * even if isListening was left true.
     */
    private boolean isRecognizerListening() {
        if (speechRecognizer == null) {
            return false;
        }

        return isListening;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRecognition(true);
        destroyRecognizer(speechRecognizer);
        speechRecognizer = null;
    }

    @Override
    public void onDestroy() {
        debouncer.dispose();
        super.onDestroy();
    }

    /**
     * Needs both the platform recognition service and network connectivity;
     * startRecognitionWithReset uses this to decide whether to toast and return.
     */
    boolean isRecognitionAvailable() {
        return SpeechRecognizer.isRecognitionAvailable(getApplicationContext()) && NetworkUtils.isConnected();
    }

    void startRecognition(final SearchMode searchMode) {
        startRecognitionWithReset(searchMode, true);
    }

    /**
     * ClearQuery empties both query fields, dispatching an empty query only when showFullQuery is
     * true, and marks an initial start; ApplyChanges commits the current hypothesis into fullQuery
     * and marks a repeat start; None keeps the text and marks an initial start. Text is prepared
     * before setRecognitionStage so the panel shows the right state when listening begins.
     */
    void startRecognitionWithReset(final SearchMode searchMode, final boolean showFullQuery) {

        // When unavailable, a toast names the cause, network checked first, and no recognizer is
        // created.
        if (!isRecognitionAvailable()) {
            if (!NetworkUtils.isConnected()) {
                Toast.makeText(this, getResources().getString(R.string.s_am_no_internet_connection), Toast.LENGTH_LONG).show();
            } else if (!SpeechRecognizer.isRecognitionAvailable(getApplicationContext())) {
                Toast.makeText(this, getResources().getString(R.string.voice_recognition_not_installed), Toast.LENGTH_LONG).show();
            }

            return;
        }

        // The recognizer is created lazily and reused until onStop. If the secure setting
        // voice_recognition_service is empty, a hard-coded recognition service component is named
        // explicitly; otherwise the system default is used.
        if (speechRecognizer == null) {


            if (TextUtils.isEmpty(Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    "voice_recognition_service"))) {
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getApplicationContext(),
                        ComponentName.unflattenFromString("com.google.android.googlequicksearchbox/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"));
            } else {
                speechRecognizer =  SpeechRecognizer.createSpeechRecognizer(getApplicationContext());
            }
            speechRecognizer.setRecognitionListener(this);
        }

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // Set me language and model
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Recognition language is fixed to pl_PL. Partial results are requested so processResults
        // can update the page while the user is still speaking.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pl_PL");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_search_recognition));
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, BrandConfig.getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);

        // All three silence and minimum length extras use the same 2000 ms from
        // getSilenceTimeoutMs.
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, getSilenceTimeoutMs());
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, getSilenceTimeoutMs());
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, getSilenceTimeoutMs());


        if (searchMode == SearchMode.ClearQuery) {
            resetQuery(showFullQuery);
        } else if (searchMode == SearchMode.ApplyChanges) {
            commitPartialQuery();
        }

        // Outside continuous mode, silent mode is switched on for the listening session and off
        // again in onEndOfSpeech or on a final stop.
        if (!isContinuousMode()) {
            enableSilentMode(true);
        }

        if (searchMode == SearchMode.ClearQuery || searchMode == SearchMode.None) {
            setRecognitionStage(RecognitionStage.InitialStart);
        } else if (searchMode == SearchMode.ApplyChanges) {
            setRecognitionStage(RecognitionStage.RecognitionRepeatStart);
        }
        speechRecognizer.startListening(intent);
    }

    /**
     * Clears both query fields; with showFullQuery the empty text is also pushed to the page so
     * its edit box clears.
     */
    private void resetQuery(boolean showFullQuery) {
        partialQuery = "";
        fullQuery = "";
        if (showFullQuery) {
            dispatchQuery("");
        }
    }

    /**
     * Reports whether destroy succeeded; any throwable, including the NullPointerException from a
     * null argument, yields false instead of propagating.
     */
    private boolean destroyRecognizer(SpeechRecognizer recognizer) {
        try {
            recognizer.destroy();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }


    /**
     * appStop true marks an AppStop, which leaves partialQuery uncommitted; false marks a
     * FinalStop, which commits it.
     */
    public void stopRecognition(boolean appStop) {
        stopRecognizing(appStop, false);
    }

    /**
     * Acts only while a recognizer exists and is listening. error selects FinalStopAfterAbort,
     * which discards the current hypothesis; appStop takes precedence over error.
     */
    public void stopRecognizing(boolean appStop, boolean error) {
        if (speechRecognizer != null && isListening) {
            speechRecognizer.stopListening();
            speechRecognizer.cancel();
            if (appStop) {
                setRecognitionStage(RecognitionStage.AppStop);
            } else if (error) {
                setRecognitionStage(RecognitionStage.FinalStopAfterAbort);
            } else {
                setRecognitionStage(RecognitionStage.FinalStop);
            }
        }
    }

    /**
     * Stages handled by setRecognitionStageWithError: InitialStart and RecognitionRepeatStart
     * begin listening, FinalStop, FinalStopAfterAbort and AppStop end it.
     */
    enum RecognitionStage {
        InitialStart,
        RecognitionRepeatStart, RecognitionRepeatStop,
        FinalStop,
        FinalStopAfterAbort,
        AppStop }

    /**
     * How startRecognitionWithReset treats existing text: clear it, commit the pending hypothesis,
     * or leave it.
     */
    enum SearchMode {
        ClearQuery,
        ApplyChanges,
        None }

    void setRecognitionStage(RecognitionStage stage) {
        setRecognitionStageWithError(stage, 0);
    }

    /**
     * InitialStart arms the listening flags, hides the keyboard, shows the panel and turns the
     * page microphone on. Stop stages return early unless listening, then cancel the recognizer
     * and reset the panel; only FinalStop commits partialQuery, and only the two Final stages turn
     * the page microphone off. The continuous-mode block runs after these for every stage.
     */
    void setRecognitionStageWithError(final RecognitionStage stage, final int error) {
        if (stage == RecognitionStage.InitialStart) {
            isListening = true;
            inputPending = true;
            lastResultTime = System.currentTimeMillis();
            if (isContinuousMode()) {
                handler.removeMessages(MSG_TIMEOUT);
                handler.sendEmptyMessageAtTime(MSG_TIMEOUT, SystemClock.uptimeMillis() + 5000L);
            }

            hideKeyboard();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            if (voicePanel != null) {
                voicePanel.setVisibility(View.VISIBLE);
            }

            messageText.setText(R.string.voice_panel_say_to_search);
            // setMicState(false) calls the page's api.setMicOn; the parameter is true for the idle
            // microphone state.
            setMicState(false);
        }

        if (stage == RecognitionStage.FinalStop || stage == RecognitionStage.FinalStopAfterAbort || stage == RecognitionStage.AppStop) {
            if (!isListening) {
                return;
            }
            handler.removeMessages(MSG_TIMEOUT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);

            isListening = false;
            if (speechRecognizer != null) {
                speechRecognizer.cancel();
            }

            if (stage == RecognitionStage.AppStop) {
                messageText.setText(R.string.voice_panel_click_and_say);
                updateRmsAnimation(0.0f);
            }

            if (stage == RecognitionStage.FinalStop || stage == RecognitionStage.FinalStopAfterAbort) {
                if (stage == RecognitionStage.FinalStop) {
                    commitPartialQuery();
                }
                messageText.setText(R.string.voice_panel_click_and_say);
                updateRmsAnimation(0.0f);
                setMicState(true);

                // A busy error leaves errorCount untouched so onError can count consecutive busy
                // retries; any other code resets it.
                if (error != SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
                    errorCount = 0;
                }
            }

            if (!isContinuousMode()) {
                enableSilentMode(false);
            }
        }

        // Runs only when isContinuousMode returns true. Silent mode then follows the stage,
        // delayed by 1000 ms on an initial start, and is switched off on an app stop.
        if (isContinuousMode()) {
            if (stage == RecognitionStage.AppStop) {
                enableSilentMode(false);
            }

            if (stage == RecognitionStage.InitialStart) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enableSilentMode(stage == RecognitionStage.InitialStart || stage == RecognitionStage.RecognitionRepeatStart);
                    }
                }, 1000);
            } else {
                enableSilentMode(stage == RecognitionStage.InitialStart || stage == RecognitionStage.RecognitionRepeatStart);
            }
            // after a final stop, run a short-lived extra recognizer that is torn down right away
            if (stage == RecognitionStage.FinalStop || stage == RecognitionStage.FinalStopAfterAbort) {
                // recognizerRestarting stays true until the extra recognizer's onEndOfSpeech or
                // onError callback destroys it 100 ms later; only then is lastStopTime set, and
                // canStartRecognition waits a further 100 ms.
                recognizerRestarting = true;
                final SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(this);
                recognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle bundle) {
                        enableSilentMode(false);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recognizer != null) {
                                    recognizer.stopListening();
                                }
                            }
                        }, 100);
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                    }

                    @Override
                    public void onRmsChanged(float v) {
                    }

                    @Override
                    public void onBufferReceived(byte[] bytes) {
                    }

                    @Override
                    public void onEndOfSpeech() {
                        enableSilentMode(false);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recognizer != null) {
                                    recognizer.cancel();
                                    destroyRecognizer(recognizer);
                                    recognizerRestarting = false;
                                    lastStopTime = System.currentTimeMillis();
                                    // Only the end-of-speech path drops speechRecognizer, so the
                                    // next start builds a new main recognizer; the error path
                                    // leaves it in place.
                                    speechRecognizer = null;
                                }
                            }
                        }, 100);
                    }

                    @Override
                    public void onError(int i) {
                        enableSilentMode(false);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recognizer != null) {
                                    recognizer.stopListening();
                                    recognizer.cancel();
                                    destroyRecognizer(recognizer);
                                    recognizerRestarting = false;
                                    lastStopTime = System.currentTimeMillis();
                                }
                            }
                        }, 100);
                    }

                    @Override
                    public void onResults(Bundle bundle) {
                    }

                    @Override
                    public void onPartialResults(Bundle bundle) {
                    }

                    @Override
                    public void onEvent(int i, Bundle bundle) {
                    }
                });

                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, BrandConfig.getPackageName());
                enableSilentMode(true);
                recognizer.startListening(intent);
            }
        }
    }

    /**
     * Receives the ordered broadcast result from the language details request and keeps the
     * preferred language and supported list when the result extras contain them, leaving the
     * fields unchanged otherwise.
     */
    public class LanguageDetailsChecker extends BroadcastReceiver {

        private List<String> supportedLanguages;

        private String preferredLanguage;

        @Override
        public void onReceive(Context context, Intent intent) {
            // getResultExtras(true) creates an empty bundle when none was set, so the containsKey
            // checks never see null.
            Bundle results = getResultExtras(true);

            if (results.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
                preferredLanguage = results.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
            }

            if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                supportedLanguages = results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
            }
        }
    };


    /**
     * Appends the pending hypothesis to fullQuery with one space between non-empty parts, appends
     * it to accumulatedVoice without a space, clears it, and reports the result to analytics as a
     * voice search even when nothing was added. Example: fullQuery "main" and partialQuery
     * "street" give "main street".
     */
    private void commitPartialQuery() {
        if (!TextUtils.isEmpty(fullQuery) && !TextUtils.isEmpty(partialQuery)) {
            fullQuery += " ";
        }
        fullQuery += partialQuery;
        accumulatedVoice += partialQuery;
        partialQuery = "";
        AppBase.getAppComponent().getAnalyticsWrapper().search(AnalyticsSearchModel.Companion.createSearch(fullQuery, "FTS_VOICE"));
    }

    /**
     * Delegates to AppBase.enableSilentMode.
     */
    private void enableSilentMode(boolean enable) {
        AppBase.enableSilentMode(enable);
    }

    /**
     * Posts a PositionQueryTask on EventBus2 with this activity as listener; the answer returns
     * through onQuery with the same bundle, so the page receives exactly the text that was sent
     * under QUERY_STRING.
     */
    private void dispatchQuery(String query) {
        Bundle bundle = new Bundle();
        bundle.putString("QUERY_STRING", query);
        PositionQueryTask searchRequest = new PositionQueryTask(this, bundle);
        EventBus2.getInstance().post(searchRequest);
    }

    @Override
    public void onQuery(final SegmentRoadPointInfo segment, final Bundle args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String query = args.getString("QUERY_STRING");
                if (segment != null && !TextUtils.isEmpty(segment.getLongtitude()) && !TextUtils.isEmpty(segment.getLatitude()) && segment.getCountry() != 0) {
                    VoicePlaceSelectionActivity.this.segmentInfo = segment;
                    String c = segmentInfo.getLongtitudeDec() + "," + segmentInfo.getLatitudeDec();
                    webView.loadUrl("javascript:api.setPosition ('" + c + "')");
                }
                // quoted as a JS string literal so the query cannot break out of the call
                webView.loadUrl("javascript:api.setQueryNoFocusFromClient (" + JSONObject.quote(query) + ")");
            }
        });
    }

    private void setMicState(boolean enabled) {
        if (enabled) {
            webView.loadUrl("javascript:api.setMicOff()");
        } else {
            webView.loadUrl("javascript:api.setMicOn()");
        }
    }

    /**
     * Tries four hard-coded voice search settings activities in order and returns true at the
     * first one that starts; if every startActivity throws, returns false.
     */
    public boolean openVoiceSettings() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        for (final android.content.ComponentName componentName : new android.content.ComponentName[] {
            new android.content.ComponentName("com.google.android.googlequicksearchbox",
                    "com.google.android.apps.gsa.settingsui.VoiceSearchPreferences"),

            new android.content.ComponentName("com.google.android.voicesearch",
                    "com.google.android.voicesearch.VoiceSearchPreferences"),

            new android.content.ComponentName("com.google.android.googlequicksearchbox",
                    "com.google.android.voicesearch.VoiceSearchPreferences"),

            new android.content.ComponentName("com.google.android.googlequicksearchbox",
                    "com.google.android.apps.gsa.velvet.ui.settings.VoiceSearchPreferences")
        })
        {
            try {
                intent.setComponent(componentName);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                // Keep lookin' for Voice Search setup page
            }
        }
        return false;
    }

    /**
     * Replaces a layout placeholder with the inflated microphone panel at the same child index. On
     * a repeat call after a configuration change, the old panel is removed and its placeholder put
     * back first, so the next lookup finds the placeholder for the current orientation. The new
     * panel keeps the old panel's visibility, or GONE on the first call; panel buttons are wired
     * and views other methods use are cached.
     */
    public void inflateMicPanel() {

        int visibility = View.GONE;
        if (voicePanel != null) {
            visibility = voicePanel.getVisibility();

            voicePanel.setVisibility(View.GONE);
            ViewGroup mpParent = (ViewGroup) voicePanel.getParent();
            int pIndex = mpParent.indexOfChild(voicePanel);
            mpParent.removeView(voicePanel);
            mpParent.addView(micPanelPlaceholder, pIndex);
        }

        if (DisplayUtils.isAppInLandscape()) {
            // Landscape and portrait layouts use different placeholders, so the panel lands in the
            // orientation-specific position.
            micPanelPlaceholder = findViewById(R.id.microphone_panel_landscape);
        } else {
            micPanelPlaceholder = findViewById(R.id.microphone_panel);
        }

        ViewGroup mpPlaceholderParent = (ViewGroup) micPanelPlaceholder.getParent();
        int mpphIndex = mpPlaceholderParent.indexOfChild(micPanelPlaceholder);
        mpPlaceholderParent.removeView(micPanelPlaceholder);


        voicePanel = getLayoutInflater().inflate(pl.galnovex.automapa.R.layout.mic_voice_recognition_panel, mpPlaceholderParent, false);

        mpPlaceholderParent.addView(voicePanel, mpphIndex);
        voicePanel.setVisibility(visibility);

        Button panelButton = (Button) voicePanel.findViewById(R.id.mic_close);
        panelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.VOICE_SEARCH.onMicCloseClicked();
                // Clicks are ignored while canStartRecognition refuses. Closing stops with
                // FinalStop, committing the pending hypothesis before the panel is hidden.
                if (!canStartRecognition()) {
                    return;
                }

                stopRecognition(false);
                voicePanel.setVisibility(View.GONE);
            }
        });

        deleteButton = (Button) voicePanel.findViewById(R.id.button_del);

        deleteButton.setFocusableInTouchMode(true);


        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.VOICE_SEARCH.onDeleteClicked();
                if (!canStartRecognition()) {
                    return;
                }

                if (fullQuery == null) {
                    fullQuery = "";
                }
                if (TextUtils.isEmpty(fullQuery)) {
                    return;
                }

                // strip the last word of the query
                fullQuery = fullQuery.trim();

                // Example: "main street north" has its last space at index 11, leaving "main
                // street"; a single word such as "main" has no space and becomes empty.
                // partialQuery is set to the shortened text too, and the result goes to the page
                // through dispatchQuery.
                int lastSpaceIndex = fullQuery.trim().lastIndexOf(' ');
                if (lastSpaceIndex == -1 && !fullQuery.isEmpty()) {
                    fullQuery = "";
                } else if (lastSpaceIndex != -1) {
                    fullQuery = fullQuery.substring(0, lastSpaceIndex);
                }

                partialQuery = fullQuery;
                dispatchQuery(fullQuery);
            }
        });

        panelButton = (Button) voicePanel.findViewById(R.id.button_settings);
        panelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.VOICE_SEARCH.onSettingsClicked();
                openVoiceSettings();
            }
        });

        // messageText and voiceSearchButton are cached for setRecognitionStageWithError,
        // onRmsChanged and updateRmsAnimation.
        voiceSearchButton = (Button) voicePanel.findViewById(R.id.button_voicesearch);
        messageText = (TextView) voicePanel.findViewById(R.id.message);

        voiceSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.VOICE_SEARCH.onVoiceSearchClicked();
                toggleRecognition();
            }
        });

        rmsCircle = voicePanel.findViewById(R.id.rms_circle);
        backCircle = voicePanel.findViewById(R.id.back_circle);

        // Sizes the circles once at zero level; they stay hidden unless listening.
        updateRmsAnimation(0.0f);

        rootFrame.requestLayout();
    }

    /**
     * Starts a fresh ClearQuery recognition when idle, or stops with FinalStop, committing the
     * hypothesis, when listening; ignored while canStartRecognition refuses.
     */
    private void toggleRecognition() {
        if (!canStartRecognition()) {
            return;
        }

        if (isListening) {
            stopRecognition(false);
        } else {
            startRecognition(SearchMode.ClearQuery);
        }
    }

    /**
     * Refuses while the recognizer start has not yet answered, while the extra continuous-mode
     * recognizer runs, or within 100 ms of the last stop or of the ready/error time. Example: a
     * click 60 ms after onReadyForSpeech is rejected; one at 150 ms passes if no other condition
     * applies.
     */
    private boolean canStartRecognition() {
        if (recognizerRestarting || inputPending) {
            return false;
        }

        if (!recognizerRestarting && System.currentTimeMillis() - lastStopTime < 100) {
            return false;
        }

        if (!inputPending && System.currentTimeMillis() - readyTime < 100) {
            return false;
        }
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView's page state saved in onSaveInstanceState; initWebView skips
        // loading the URL in this case.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    /**
     * Re-inflates the panel for the new orientation. The panel is hidden first so the new one
     * inherits GONE, then shown again 10 ms later on the main looper if it had been visible.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        boolean isVisible = voicePanel.getVisibility() == View.VISIBLE;
        if (isVisible) {
            voicePanel.setVisibility(View.GONE);
        }
        inflateMicPanel();

        if (isVisible) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    voicePanel.setVisibility(View.VISIBLE);
                }
            }, 10);
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigates the page's own history first and leaves the activity only when the
        // WebView cannot go back.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    /**
     * Builds the menu action from the requested route point and the latest serverData; row, col
     * and id do not affect the result.
     */
    @Override
    public RouteActionTask createRouteAction(int row, int col, long id) {
        return new VoiceSearchMenuAction(new RoutePointItem(placeDescription.getPosition(), placeDescription.getPlaceType(), placeDescription.isNotEmpty()), serverData);
    }

    /**
     * Base URL of the search page, loaded by initWebView with optional parameters appended.
     */
    public static String getSearchServerName() {
        return ServerNames.getTargeoSearchServerName();
    }

    /**
     * Shows the circles only while listening and sizes them around the voice search button: the
     * RMS circle grows by rmsValue times DisplayUtils.toPixels(30), the back circle matches the
     * button. Example: a 120 px button with a 90 px range and rmsValue 0.5 gives a 165 px RMS
     * circle.
     */
    private void updateRmsAnimation(float rmsValue) {

        if (!isListening) {
            rmsCircle.setVisibility(View.GONE);
            backCircle.setVisibility(View.GONE);
        } else {
            rmsCircle.setVisibility(View.VISIBLE);
            backCircle.setVisibility(View.VISIBLE);
        }

        FrameLayout.LayoutParams rmsCircleParams = (FrameLayout.LayoutParams) rmsCircle.getLayoutParams();
        FrameLayout.LayoutParams backCircleParams = (FrameLayout.LayoutParams) backCircle.getLayoutParams();

        float textRange = DisplayUtils.toPixels(30.0f);

        rmsCircleParams.width = voiceSearchButton.getWidth() + (int) (textRange * rmsValue);
        rmsCircleParams.height = voiceSearchButton.getHeight() + (int) (textRange * rmsValue);
        rmsCircle.setLayoutParams(rmsCircleParams);

        backCircleParams.width = voiceSearchButton.getWidth();
        backCircleParams.height = voiceSearchButton.getHeight();
        backCircle.setLayoutParams(backCircleParams);
    }

    /**
     * Shared by the silence extras in startRecognitionWithReset and by the continuous-mode restart
     * window in onError and processResults.
     */
    private int getSilenceTimeoutMs() {
        return 2000;
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    /**
     * Ends the pending state so canStartRecognition can accept clicks again, and records readyTime
     * for its 100 ms guard.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
        inputPending = false;
        readyTime = System.currentTimeMillis();
    }

    @Override
    public void onRmsChanged(float rmsdB) {

        SharedPreferences prefs = getSharedPreferences("VOICE_SEARCH_STORE", MODE_PRIVATE);

        float min = prefs.getFloat("VOICE_SEARCH_STORE_RMS_MIN", Float.MAX_VALUE);
        float max = prefs.getFloat("VOICE_SEARCH_STORE_RMS_MAX", Float.MIN_VALUE);

        if (rmsdB < min) {
            min = rmsdB;
        }

        if (rmsdB > max) {
            max = rmsdB;
        }

        prefs.edit().putFloat("VOICE_SEARCH_STORE_RMS_MAX", max).putFloat("VOICE_SEARCH_STORE_RMS_MIN", min).apply();
        // Returns without scaling while the stored range is inverted.
        if (min > max) {
            return;
        }

        float maxRmsIntensity = max - min;
        float rms = Math.abs(rmsdB) / maxRmsIntensity;
        if (rms > 0.3) {
            messageText.setText(R.string.voice_panel_touch_to_stop);
        }
        updateRmsAnimation(rms);
    }

    @Override
    public void onEndOfSpeech() {
        // Outside continuous mode, silent mode ends as soon as the recognizer reports end of
        // speech.
        if (!isContinuousMode()) {
            enableSilentMode(false);
        }
    }

    @Override
    public void onError(int error) {
        inputPending = false;
        readyTime = System.currentTimeMillis();
        if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT ||
            error == SpeechRecognizer.ERROR_NO_MATCH) {
            if (isContinuousMode()) {
                if (System.currentTimeMillis() - lastResultTime < getSilenceTimeoutMs()) {
                    startRecognition(SearchMode.ApplyChanges);
                } else {
                    setRecognitionStageWithError(RecognitionStage.FinalStop, error);
                }
            } else {
                setRecognitionStageWithError(RecognitionStage.FinalStop, error);
            }
        } else {
            setRecognitionStageWithError(RecognitionStage.FinalStop, error);
        }

        // The fourth consecutive busy error returns without restarting. Example: busy errors one
        // to three each schedule a ClearQuery restart 500 ms later, the fourth leaves recognition
        // stopped.
        if (error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
            errorCount++;
            if (errorCount == 4) {
                return;
            }
            // restart recognition after a short delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startRecognition(SearchMode.ClearQuery);
                }
            }, 500);
        } else if (error != SpeechRecognizer.ERROR_SPEECH_TIMEOUT && error != SpeechRecognizer.ERROR_NO_MATCH
                && VoiceSearchErrors.shouldRetry(error)) {
            // Errors other than timeout and no-match get a dialog showing the code and its message
            // when VoiceSearchErrors.shouldRetry accepts the code; its button only dismisses it.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(error + "# " + VoiceSearchErrors.getErrorMessage(this, error));
            dialogBuilder.setTitle(R.string.s_error);
            dialogBuilder.setCancelable(true);
            dialogBuilder.setPositiveButton(R.string.s_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
        }
    }

    @Override
    public void onResults(Bundle results) {
        handleResults(results, true);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        handleResults(partialResults, false);
    }

    /**
     * Final and partial results share this path, differing only in finalResult. A bundle without
     * recognition results ends the session as FinalStop; otherwise hypotheses and optional
     * confidence scores go to processResults.
     */
    private void handleResults(Bundle results, boolean finalResult) {
        if (results == null || !results.containsKey(SpeechRecognizer.RESULTS_RECOGNITION)) {
            setRecognitionStage(RecognitionStage.FinalStop);
            return;
        }

        List<String> heard = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        float[] scores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES);

        processResults(heard, scores, finalResult);
    }


    /**
     * Picks the first hypothesis whose confidence exceeds 0.1, or the first one when no scores are
     * given. Example: ["a", "b"] with scores [0.05, 0.8] yields "b". A pick equal to partialQuery,
     * ignoring case, changes nothing on partial results and ends the session on a final one. A new
     * pick replaces partialQuery, is shown appended to fullQuery, and on a final result stops with
     * FinalStop, which commits it.
     */
    private void processResults(List<String> heard, float []scores, boolean finalResult) {
        String partial = "";
        boolean hasLeading = false;
        for (int i = 0; i < heard.size(); i++) {
            String tmp = heard.get(i);
            if (!hasLeading && (scores == null || scores[i] > 0.1f)) {
                partial += tmp;
                partial += " ";
                hasLeading = true;
            }
        }

        // If no hypothesis passes the threshold, partial is empty here.
        partial = partial.trim();
        if (partialQuery.equalsIgnoreCase(partial)) {
            if (isContinuousMode()) {
                if (finalResult) {
                    if (System.currentTimeMillis() - lastResultTime < getSilenceTimeoutMs()) {
                        startRecognition(SearchMode.ApplyChanges);
                    } else {
                        setRecognitionStage(RecognitionStage.FinalStop);
                    }
                }
            } else {
                if (finalResult) {
                    setRecognitionStage(RecognitionStage.FinalStop);
                }
            }
        } else {
            partialQuery = partial;
            lastResultTime = System.currentTimeMillis();
            if (isContinuousMode()) {
                handler.sendEmptyMessageAtTime(MSG_TIMEOUT, SystemClock.uptimeMillis() + 5000L);
            }

            String query = fullQuery;
            if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(partialQuery)) {
                query += " ";
            }
            query += partialQuery;

            // Dispatched before the length check, so the page still shows an over-long query; the
            // stop then commits it via FinalStop. Example: 85 committed characters, a space and a
            // 10-character hypothesis give 96, over the 90 limit.
            dispatchQuery(query);

            if (query.length() > maxQueryLength) {
                stopRecognition(false);
                return;
            }

            if (isContinuousMode()) {
                if (finalResult) {
                    startRecognition(SearchMode.ApplyChanges);
                }
            } else if (finalResult) {
                setRecognitionStage(RecognitionStage.FinalStop);
            }
        }
    }

    /**
     * Parses "longitude,latitude" into a two-element array in that order. Example: "21.01,52.23"
     * gives [21.01, 52.23]. Any other count of comma-separated parts, or an unparsable number
     * (logged to Crashlytics), gives [0.0, 0.0].
     */
    private double[] parseCoordinates(String coords) {
        String[] tmp = coords.split(",");
        if (tmp.length != 2) {
            return new double[] { 0.0, 0.0 };
        }
        try {
            return new double[] { Double.parseDouble(tmp[0]), Double.parseDouble(tmp[1]) };
        } catch(NumberFormatException e) {
            Crashlytics.logException(e);
        }
        return new double[] { 0.0, 0.0 };
    }

    /**
     * From route selection, a via-type point requests road point info at the place's coordinates
     * with favourite and via-override data, and other points go through voiceSearchController as a
     * VoiceSearchTask. From the map view, road point info is requested with voice search data.
     * With neither flag set, only the analytics call happens.
     */
    private void openPlaceResult() {
        Analytics.VOICE_SEARCH.onPlaceSelected();
        if (this.fromRouteSelection) {
            if (placeDescription.isViaType()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("FAVORITE_NEW", true);
                bundle.putSerializable("FAVORITE_NAME", new StringValue(serverData.name));
                bundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.GPS_COORDS.toString());
                bundle.putBoolean("SHOULD_OVERRIDE_VIA_POINT", placeDescription.isNotEmpty());
                bundle.putInt("REQUESTED_VIA_POINT_POSITION", placeDescription.getPosition());
                bundle.putSerializable("VOICE_SEARCH_SERVER_DATA", serverData);
                GetSegmentRoadPointInfoForByGpsCoordsTask favReq = new GetSegmentRoadPointInfoForByGpsCoordsTask(this, bundle, serverData.latitude, serverData.longitude);
                EventBus2.getInstance().post(favReq);
            } else {
                VoiceSearchTask navigateTask = new VoiceSearchTask(voiceSearchController, serverData);
                voiceSearchController.postEvent(navigateTask);
            }
            return;
        } else if (this.fromMapView) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("FAVORITE_NAME", new StringValue(serverData.name));
            bundle.putBoolean("FAVORITE_NEW", true);
            bundle.putString("CONTEXT_MENU_STRATEGY", ContextMenuFactory.VOICE_SEARCH.toString());
            bundle.putSerializable("VOICE_SEARCH_SERVER_DATA", serverData);
            // True only when the final query matches the accumulated voice text ignoring case,
            // e.g. a query built from one spoken phrase with no typed edits.
            bundle.putBoolean("VOICE_SEARCH", this.fullQuery.equalsIgnoreCase(this.accumulatedVoice));
            GetSegmentRoadPointInfoForGpsCoordsTask searchTask =
                    new GetSegmentRoadPointInfoForGpsCoordsTask(this, bundle, serverData.latitude, serverData.longitude);
            EventBus2.getInstance().post(searchTask);
            return;
        }
        return;
    }


    /**
     * Returns a constant false, so every caller takes its non-continuous branch: silent mode wraps
     * each listening session and a final result ends it.
     */
    protected static boolean isContinuousMode() {
        return false;
    }

    @Override
    public String getSecondaryText() {
        return "Voice Place Selection";
    }


    /**
     * Exposed to the page's JavaScript as Android. WebView calls these methods on a background
     * thread rather than the UI thread, so the microphone click and error toast are posted to a
     * main-looper handler.
     */
    public class JsBridge {
        Context context;
        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void onReady() {
            // The page's ready signal closes the activity.
            finish();
        }

        @JavascriptInterface
        public void onClickMicrophone() {
            // Posted to the main-looper handler because recognition and view changes run on the UI
            // thread.
            VoicePlaceSelectionActivity.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    Analytics.VOICE_SEARCH.onWebMicrophoneClicked();
                    VoicePlaceSelectionActivity.this.onMicrophoneClick();
                }
            });
        }

        @JavascriptInterface
        public void onEditBoxChanged(String query) {
            // Replaces fullQuery with the page's edit box text and triggers the debouncer for
            // analytics; partialQuery is left unchanged.
            VoicePlaceSelectionActivity.this.fullQuery = query;
            VoicePlaceSelectionActivity.this.debouncer.trigger();
        }

        @JavascriptInterface
        public void onEditBoxFocused() {
            voicePanel.setVisibility(View.GONE);
        }

        @JavascriptInterface
        public void setData(String data) {
            // Invalid JSON returns before anything changes; an empty type is stored and then
            // returns. coords is required, and a JSON error after the type is read returns with
            // the fields already written still changed and without opening the place. rect, admin
            // and postcode are optional; empty category or miploid strings count as 0.
            JSONObject json = null;
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                return;
            }

            try {

                serverData.type = json.optString("type", "");
                if (TextUtils.isEmpty(serverData.type)) {
                    return;
                }
                String coords = json.getString("coords");
                double [] parsed = parseCoordinates(coords);
                serverData.longitude = parsed[0];
                serverData.latitude = parsed[1];

                // rect
                if (json.has("rect")) {
                    JSONArray rect = json.getJSONArray("rect");
                    double [] leftUp = parseCoordinates(rect.optString(0));
                    double [] rightDown = parseCoordinates(rect.optString(1));

                    serverData.boundsLeftUpLongitude = leftUp[0];
                    serverData.boundsLeftUpLatitude = leftUp[1];
                    serverData.boundsRightDownLongitude = rightDown[0];
                    serverData.boundsRightDownLatitude = rightDown[1];
                }

                if (json.has("admin")) {
                    JSONObject admin = json.getJSONObject("admin");
                    serverData.adminProvince = admin.optString("province", "");
                    serverData.adminDistrict = admin.optString("district", "");
                    serverData.adminCommunity = admin.optString("community", "");
                    serverData.adminCounty = admin.optString("county", "");
                }

                serverData.name = json.optString("name", "");
                serverData.country = json.optString("country", "");
                serverData.city = json.optString("city", "");
                serverData.placeClass = json.optInt("placeclass", 0);

                String category = json.optString("category", "0");
                if (TextUtils.isEmpty(category))
                    category = "0";
                serverData.category = Integer.parseInt(category);

                String miploid = json.optString("miploid", "0");
                if (TextUtils.isEmpty(miploid))
                    miploid = "0";
                serverData.externalId = Integer.parseInt(miploid);

                serverData.postcode = new String []{};
                if (json.has("postcode")) {
                    JSONArray postCode = json.getJSONArray("postcode");
                    serverData.postcode = new String[postCode.length()];
                    for (int i =0 ;i < postCode.length(); ++i) {
                        serverData.postcode[i] = postCode.getString(i);
                    }
                }

                serverData.street = json.optString("street", "");
                serverData.address = json.optString("address", "");
            } catch (JSONException e) {
                return;
            }

            // Copies the requested route point's position, override flag and place type ordinal,
            // -1 when absent, so the downstream tasks know where to put the place.
            serverData.requestedPosition = placeDescription.getPosition();
            serverData.shouldOverride = placeDescription.isNotEmpty();
            serverData.placeType = placeDescription.getPlaceType() == null ? -1 : placeDescription.getPlaceType().ordinal();
            VoicePlaceSelectionActivity.this.openPlaceResult();
        }

        @JavascriptInterface
        public void onError(final String message) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

}
