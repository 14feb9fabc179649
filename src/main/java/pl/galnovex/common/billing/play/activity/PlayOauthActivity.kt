/*
 * Activates a Play subscription on the app's own service, either directly from a stored Play
 * license number or by loading an OAuth page in a WebView and capturing the authorization code
 * from the redirect. Each page start in the WebView runs onPageRedirect, which stores the code in
 * authorizationCode and launches LicenseActivation. The activity passes itself to
 * LicenseActivation as the PlayOauthEventListener. Its callbacks then either show a give-up or
 * retry dialog (refreshScreen) or restart the map (closeScreen). A retry reuses the same stored
 * code.
 */
package pl.galnovex.common.billing.play.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.galnovex.automapa.R
import pl.galnovex.common.configuration.welcome.WelcomeActivity
import pl.galnovex.common.map.ui.MapActivity
import pl.galnovex.common.util.PrefKeys
import pl.galnovex.common.util.activity.BaseActivity
import unnamed.AnalyticsWrapper
import unnamed.BrandConfig
import unnamed.CustomAlertDialogBuilder
import unnamed.DownloadServiceRepository
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.LicenseActivation
import unnamed.Logger
import unnamed.PlayLicenseManager
import unnamed.PlayOauthEventListener
import dagger.android.AndroidInjection
import unnamed.StringCodec

class PlayOauthActivity : BaseActivity(), PlayOauthEventListener {

    companion object {
        private val LOGGER: Logger? = null

        val EXTRA_ACTIVITY_MAP_TYPE: String = BrandConfig.withPackageSegment("EXTRA_ACTIVITY_MAP_TYPE")

        val EXTRA_SKIP_ACTIVATE: String = BrandConfig.withPackageSegment("EXTRA_SKIP_ACTIVATE")

        val EXTRA_IMSI: String = BrandConfig.withPackageSegment("EXTRA_IMSI")

        private val CODE_PARAM = "code"

        /**
         * Appended to the map type extra in getMapTypeKey: an extra "X" gives "X30", and a missing
         * extra gives "null30" through Kotlin string concatenation.
         */
        private val MAP_TYPE_SUFFIX = "30"

        /**
         * Used twice: URL-encoded as the redirect parameter of the auth URL, and as a substring
         * that onPageRedirect looks for in visited URLs. The code is captured only when both uses
         * match.
         */
        private val REDIRECT_ADDRESS: String = StringCodec.расшифрируй("")

        private val AUTH_URL_PREFIX: String = StringCodec.расшифрируй("")

        private val AUTH_URL_MIDDLE: String = StringCodec.расшифрируй("")

        private val AUTH_URL_SUFFIX: String = StringCodec.расшифрируй("")
    }

    private var presenter: DownloadServiceRepository? = null

    /**
     * Stays null until onPageRedirect finds a non-empty code parameter. Once set, it makes every
     * later page start count as obtained, and activateOnAmbe reuses it on retry.
     */
    private var authorizationCode: String? = null

    /**
     * Filled by AndroidInjection.inject at the start of onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_oauth)
        // On the skip path no WebView is loaded. The IMSI is stored first, then the activation is
        // sent with an empty code and the stored Play license number.
        if (intent.getBooleanExtra(EXTRA_SKIP_ACTIVATE, false)) {
            val mapTypeKey = PlayLicenseManager.getLicenceType()
            val activation = LicenseActivation("", mapTypeKey, this)
            PlayLicenseManager.storePlayImsi(intent.getStringExtra(EXTRA_IMSI))
            activation.setLicenseNumber(PlayLicenseManager.getPlayLicenseNumber())
            // Runs on the main dispatcher in GlobalScope, so the coroutine is not cancelled when
            // this activity finishes.
            GlobalScope.launch(Dispatchers.Main) { activation.execute() }
            analyticsWrapper.activatePlaySubscriptionOnOurService()
        } else {
            analyticsWrapper.useOwnSubscriptionForPlay()
            loadAuthPage(buildAuthUrl())
        }
    }

    fun buildAuthUrl(): String {
        // The phone suffix appears twice, and the current millis follow the first copy directly.
        // For example, suffix S and time T give "...SMIDDLE" followed by "ST...".
        val url = AUTH_URL_PREFIX + URLEncoder.encode(REDIRECT_ADDRESS, "utf-8") + AUTH_URL_MIDDLE + PlayLicenseManager.getPlayPhoneSuffix() + System.currentTimeMillis() + AUTH_URL_SUFFIX + PlayLicenseManager.getPlayPhoneSuffix()
        LOGGER?.info("try open url: $url")
        return url
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadAuthPage(url: String) {
        // The !! throws if the layout has no view with this id.
        val oauthWebView = findViewById<WebView>(R.id.oauth_web_view)!!
        val oauthWebViewSettings = oauthWebView.settings
        oauthWebViewSettings.javaScriptEnabled = true
        oauthWebView.webViewClient = object : WebViewClient() {
            // onPageStarted also fires for redirects, so onPageRedirect reads the code from the
            // URL before the redirect target loads. It must run before the null check below.
            override fun onPageStarted(view: WebView, url: String, loadedIcon: Bitmap?) {
                LOGGER?.info("onPageStarted($url);")
                onPageRedirect(url)
                if (authorizationCode != null) {
                    analyticsWrapper.obtainAuthorizationCodeForPlay()
                    hideWebViewOnUiThread()
                    showProgressBarOnUiThread()
                } else {
                    analyticsWrapper.notObtainAuthorizationCodeForPlay()
                }
            }
        }
        oauthWebView.loadUrl(url)
        LOGGER?.info("started loaded url: $url")
    }

    override fun isMapRequired(): Boolean {
        return false
    }

    override fun refreshScreen() {
        // The first listener gives up: it resets the Play override and finishes, or finishes and
        // returns to the welcome screen. The second listener retries activation with the stored
        // code.
        val dialog = CustomAlertDialogBuilder(this, R.string.play_abonament_was_not_activated, DialogInterface.OnClickListener { _, _ ->
            analyticsWrapper.giveUpActivatePlaySubscription()
            if (hasSkipActivateExtra()) {
                PlayLicenseManager.resetPlayOverride()
                finish()
            } else {
                finish()
                WelcomeActivity.startWelcome(this, intent.extras)
            }
        }, DialogInterface.OnClickListener { _, _ ->
            analyticsWrapper.retryActivatePlaySubscription()
            activateOnAmbe()
        }, android.R.string.cancel, R.string.am_download_try_again)
        // runOnUiThread lets this callback show the dialog when it is called off the main thread.
        if (!isFinishing) {
            analyticsWrapper.activatePlaySubscriptionWasFail()
            runOnUiThread { dialog.show() }
        }
    }

    override fun getPrimaryText(): String {
        return ""
    }

    override fun getSecondaryText(): String {
        return "PlayOauthActivity"
    }

    fun showProgressBarOnUiThread() {
        // 0 is View.VISIBLE; the hide method below uses 8, View.GONE.
        runOnUiThread { findViewById<View>(R.id.progressBar)!!.visibility = 0 }
    }

    private fun hideWebViewOnUiThread() {
        runOnUiThread { findViewById<WebView>(R.id.oauth_web_view)!!.visibility = 8 }
    }

    private fun hasSkipActivateExtra(): Boolean {
        return intent.hasExtra(PrefKeys.IntentExtras.requestForSubscription)
    }

    fun activateOnAmbe() {
        GlobalScope.launch(Dispatchers.Main) {
            // The local copy keeps the null check valid inside the coroutine; with no code, a
            // retry does nothing.
            val code = authorizationCode
            if (code != null) {
                LicenseActivation(code, getMapTypeKey(), this@PlayOauthActivity).execute()
            }
        }
    }

    override fun onBackPressed() {
        analyticsWrapper.backPressedOnPlayPurchaseScreen()
        super.onBackPressed()
    }

    override fun closeScreen() {
        analyticsWrapper.activatePlaySubscriptionWasSuccess()
        MapActivity.restartAfterDelay(this)
    }

    override fun getContext(): Context {
        return this
    }

    override fun isOpen(): Boolean {
        return false
    }

    private fun onPageRedirect(redirectAddress: String) {
        // Both checks are plain substring tests, so the parsed query decides the actual code. For
        // example, "<redirect>?code=abc" yields "abc". The !! throws if the URL is not a parseable
        // http or https URL.
        if (redirectAddress.contains(REDIRECT_ADDRESS) && redirectAddress.contains(CODE_PARAM)) {
            val redirectUrl = redirectAddress.toHttpUrlOrNull()!!
            val authorizationCode = redirectUrl.queryParameter(CODE_PARAM)
            LOGGER?.info("authorization Code received")
            // TextUtils.isEmpty covers both a missing and an empty parameter, leaving any earlier
            // code unchanged.
            if (!TextUtils.isEmpty(authorizationCode)) {
                this.authorizationCode = authorizationCode
                analyticsWrapper.activatePlaySubscriptionOnOurService()
                activateOnAmbe()
            }
        }
    }

    private fun getMapTypeKey(): String {
        val stringExtra = intent.getStringExtra(EXTRA_ACTIVITY_MAP_TYPE)
        return stringExtra + MAP_TYPE_SUFFIX
    }
}
