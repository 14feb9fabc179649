/*
 * Runs the service-and-update settings screen: it binds a data-binding layout to
 * BuyUpdateViewModel and turns the view model's events into dialogs, an email intent, clipboard
 * copies, map actions and Huawei billing purchases. Collaborators arrive by injection in onCreate
 * before the layout is bound, because binding and the observers read them at once. All view-model
 * observers are attached once, with the activity as lifecycle owner. A broadcast receiver is
 * registered only between onStart and onStop, and each broadcast it gets asks the view model to
 * check for updates.
 */
package pl.galnovex.common.settings.buyupdate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.billing.huawei.HuaweiApiBilling
import pl.galnovex.common.settings.buyupdate.helpers.SimplySwitchToEu
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher
import pl.galnovex.common.util.activity.BaseAppCompatActivity
import unnamed.PermissionHandler
import unnamed.ActivityBuyBinding
import unnamed.AnalyticsWrapper
import unnamed.BrandConfig
import unnamed.BuyUpdateViewModel
import unnamed.ChooseMapPresenter
import unnamed.ClickReporter
import unnamed.DisableAbonamentWarningFragment
import unnamed.DownloadEuropeMapFragment
import unnamed.EnterLicenseNumberFragment
import unnamed.DataBindingUtil
import unnamed.LicenseFragment
import unnamed.MapActions
import unnamed.MapDownloadManager
import unnamed.MapSwitcher
import unnamed.PurchaseEuFragment
import unnamed.RunDownloadActivityWrapper
import unnamed.SettingsHelper
import unnamed.AppResources
import dagger.android.AndroidInjection
import unnamed.ThemeViewModel

class BuyUpdateActivity : BaseAppCompatActivity() {
    companion object {
        /**
         * The key goes through BrandConfig.withPackageSegment, so senders must build it the same way
         * rather than use the raw name.
         */
        @JvmField
        var EXTRA_ENTER_LICENSE_NUMBER: String = BrandConfig.withPackageSegment("EXTRA_ENTER_LICENSE_NUMBER")
        @JvmField
        var EXTRA_DELIVERY_NOTES: String = BrandConfig.withPackageSegment("EXTRA_DELIVERY_NOTES")
        /**
         * Dialog tags for showFragment, which removes any fragment already under the same tag
         * before showing the new one, so each tag shows at most one dialog.
         */
        @JvmField
        val enterLicenseNumberDialogTag: String = "DIALOG_ENTER_LICENSE_NUMBER_TAG"
        @JvmField
        val disableAbonamentWarningDialogTag: String = "DIALOG_DISABLE_ABONAMENT_WARNING_FRAGMENT_TAG"
        @JvmField
        val purchaseEuDialogTag: String = "DIALOG_PURCHASE_EU_FRAGMENT_TAG"
        @JvmField
        val downloadEuropeMapDialogTag: String = "DIALOG_DOWNLOAD_EUROPE_MAP_FRAGMENT_TAG"
    }

    /**
     * Built in onCreate and registered or unregistered in onStart and onStop, so it must exist
     * before the first onStart.
     */
    lateinit var receiver: ActivityReceiver
    lateinit var buyUpdateViewModel: BuyUpdateViewModel
    lateinit var mapStatusRepository: MapDownloadManager
    lateinit var analyticsWrapper: AnalyticsWrapper
    lateinit var simplySwitchToEu: SimplySwitchToEu
    lateinit var mapSwitcher: MapSwitcher
    lateinit var settingsHelper: SettingsHelper
    lateinit var preferenceHelper: SharedPreferences
    lateinit var mapActions: MapActions
    lateinit var runDownloadActivityWrapper: RunDownloadActivityWrapper
    /**
     * Created when the activity is constructed, before injection runs, and handed to the layout
     * binding as its click handler.
     */
    @JvmField
    val eventHandler: View.OnClickListener = ChooseMapPresenter(this)
    lateinit var themeViewModel: ThemeViewModel

    override fun getSecondaryText(): String = "Service And Update Preference"

    override fun getPrimaryText(): String? = null

    /**
     * Injected before super.onCreate, before any view is inflated.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        receiver = ActivityReceiver()

        // Needs the injected themeViewModel and buyUpdateViewModel; reading either lateinit field
        // before injection would throw UninitializedPropertyAccessException.
        bindLayout()
    }

    public override fun onStart() {
        super.onStart()

        AppBase.getGlobalReceiver().register(receiver)

        // Runs on every start, not only in onCreate; removing the extra afterwards keeps the
        // dialog from reopening when the activity restarts.
        handleLicenseExtra()
    }

    public override fun onStop() {
        super.onStop()

        AppBase.getGlobalReceiver().unregister(receiver)
    }

    fun hasEnterLicenseExtra(): Boolean {
        return intent.getBooleanExtra(EXTRA_ENTER_LICENSE_NUMBER, false)
    }

    fun handleLicenseExtra() {
        if (hasEnterLicenseExtra()) {
            showEnterLicenseDialog()

            // Removed only after showEnterLicenseDialog has read it, so the fragment still
            // receives true.
            intent.removeExtra(EXTRA_ENTER_LICENSE_NUMBER)
        }
    }

    fun bindLayout() {
        val binding = DataBindingUtil.setContentView<ActivityBuyBinding>(this, R.layout.activity_buy).apply {
            // The lifecycle owner lets LiveData-backed bindings in the layout refresh while the
            // activity is active.
            lifecycleOwner = this@BuyUpdateActivity
            this.themeViewModel = this@BuyUpdateActivity.themeViewModel
            this.eventHandler = this@BuyUpdateActivity.eventHandler
            this.viewModel = buyUpdateViewModel
        }

        observeViewModel()
    }

    fun observeViewModel() {
        observeSendLicenseEmail()
        observeReloadMap()
        observeOpenBillingPreferences()
        observeShowEnterLicenseDialog()
        observeDisableAbonamentWarning()
        observeShowLicenseDialogAndTrack()
        observeDownloadMap()
        observeCopyGuid()
        observeDialogs()
    }

    fun observeDialogs() {
        observePurchaseEu()
        observeShowDownloadEuropeMap()
        observeMapSwitch()
        observeRunProtectedAction()
    }

    fun observeDownloadMap() {
        buyUpdateViewModel.getDownloadMapEvent().observe(this) { downloadMap() }
    }

    fun observeCopyGuid() {
        buyUpdateViewModel.getCopyGuidEvent().observe(this) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The GUID is read twice, once for the clip with label "GUID" and once for the toast
            // text.
            val clip = ClipData.newPlainText("GUID", buyUpdateViewModel.getGuid().get())
            clipboard.setPrimaryClip(clip)

            Toast.makeText(this, buyUpdateViewModel.getGuid().get(), Toast.LENGTH_SHORT).show()
        }
    }

    fun showEnterLicenseDialog() {
        val fragment: EnterLicenseNumberFragment = EnterLicenseNumberFragment()
        // True only when the screen was opened with the enter-license extra; view-model or direct
        // calls pass false once the extra has been removed.
        fragment.setEnterLicenseNumber(hasEnterLicenseExtra())
        showFragment(fragment, enterLicenseNumberDialogTag)

        ClickReporter.reportEnterLicenseNumber()
    }

    fun enterLicenseNumber() {
        showEnterLicenseDialog()
    }

    fun observeShowEnterLicenseDialog() {
        buyUpdateViewModel.getShowEnterLicenseDialogEvent().observe(this) { showEnterLicenseDialog() }
    }

    fun observePurchaseEu() {
        buyUpdateViewModel.getPurchaseEuEvent().observe(this) { showPurchaseEuDialog() }
    }

    fun showPurchaseEuDialog() {
        showFragment(PurchaseEuFragment(), purchaseEuDialogTag)
    }

    fun observeRunProtectedAction() {
        buyUpdateViewModel.getRunProtectedActionEvent().observe(this) { runProtectedAction() }
    }

    fun observeDisableAbonamentWarning() {
        buyUpdateViewModel.getDisableAbonamentWarningEvent().observe(this) { showDisableAbonamentWarning() }
    }

    fun openBillingPreferences() {
        ClickReporter.reportBillingPreferences()

        GeneralBillingPreferenceLauncher.launch(this, false)
    }

    fun observeOpenBillingPreferences() {
        buyUpdateViewModel.getOpenBillingPreferencesEvent().observe(this) { openBillingPreferences() }
    }

    fun observeReloadMap() {
        buyUpdateViewModel.getReloadMapEvent().observe(this) { reloadMap() }
    }

    fun observeMapSwitch() {
        buyUpdateViewModel.getMapSwitchEvent().observe(this) { switchMap() }
    }

    fun switchMap() {
        mapSwitcher.switchMap(this)
    }

    fun runProtectedAction() {
        mapActions.runProtected()
    }

    fun reloadMap() {
        mapActions.reloadMap()
    }

    fun showDisableAbonamentWarning() {
        showFragment(DisableAbonamentWarningFragment(), disableAbonamentWarningDialogTag)
    }

    fun observeSendLicenseEmail() {
        buyUpdateViewModel.getSendLicenseEmailEvent().observe(this) {
            ClickReporter.reportEmailLicense()

            // Must run before the chooser line, because sendLicenseEmail replaces the activity's
            // intent with the ACTION_SEND intent that the chooser then wraps. Later reads of the
            // extra then see the new intent.
            sendLicenseEmail()

            startActivity(Intent.createChooser(intent, AppBase.getStringByResId(R.string.aam_chose_email_client)))
        }
    }

    fun sendLicenseEmail() {
        // Assigns through Activity.setIntent, so the launching intent and its extras are no longer
        // reachable via intent.
        intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(buyUpdateViewModel.getSupportEmail()))
        intent.putExtra(Intent.EXTRA_SUBJECT, AppResources.getString(R.string.aam_reminder_licence_email_subject))
        // The message resource is a format string that gets the user name as its first argument
        // and the license number as its second.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            String.format(
                AppBase.getStringByResId(R.string.aam_reminder_licence_email_message),
                buyUpdateViewModel.getUserName().get(),
                buyUpdateViewModel.getLicenseNumber().get()
            )
        )
        // The message/rfc822 MIME type limits the chooser mostly to email clients.
        intent.type = "message/rfc822"
    }

    /**
     * Builds one transaction that drops an existing fragment with the same tag and adds the dialog
     * to the back stack, so Back dismisses it. DialogFragment.show adds the dialog and commits
     * that transaction. For example, two purchase-EU events in a row leave a single
     * PurchaseEuFragment showing.
     */
    fun showFragment(creator: DialogFragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        val previous: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        if (previous != null) {
            transaction.remove(previous)
        }
        transaction.addToBackStack(null)

        creator.show(transaction, tag)
    }

    fun downloadMap() {
        ClickReporter.reportDownloadMap()

        // The online version updates map status through mapActions, and any other version opens
        // the download activity instead.
        if (AppBase.isOnlineVersion()) {
            applyMapStatus()
        } else {
            runDownloadActivity()
        }
    }

    fun runDownloadActivity() {
        runDownloadActivityWrapper.startDownloadActivity(this)
    }

    /**
     * Posts the call to the main thread, so callers on background threads can use it.
     */
    fun runDownloadOnUiThread() {
        runOnUiThread { runDownloadActivityWrapper.showDownloadActivity(this) }
    }

    fun applyMapStatus() {
        mapActions.updateStatus(mapStatusRepository)
    }

    fun observeShowDownloadEuropeMap() {
        buyUpdateViewModel.getShowDownloadEuropeMapEvent().observe(this) { showDownloadEuropeMapDialog() }
    }

    fun showDownloadEuropeMapDialog() {
        showFragment(DownloadEuropeMapFragment(), downloadEuropeMapDialogTag)
    }

    fun showLicenseDialogAndTrack() {
        // Shares the enter-license tag, so this dialog and EnterLicenseNumberFragment replace each
        // other rather than stack.
        showFragment(LicenseFragment(), enterLicenseNumberDialogTag)
        analyticsWrapper.trackLicenseDialog()
    }

    fun observeShowLicenseDialogAndTrack() {
        buyUpdateViewModel.getShowLicenseDialogAndTrackEvent().observe(this) { showLicenseDialogAndTrack() }
    }

    fun switchToEu() {
        // Starts the purchase for the product id that simplySwitchToEu supplies; the outcome comes
        // back through onActivityResult.
        HuaweiApiBilling.purchaseProduct(this, simplySwitchToEu.getSubscriptionProductId())
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 871 goes to HuaweiApiBilling. When handleActivityResult returns false,
        // onPurchaseCompleted is skipped, and other request codes are left to the superclass
        // alone.
        if (871 == requestCode) {
            if (!HuaweiApiBilling.handleActivityResult(requestCode, data)) {
                return
            }

            buyUpdateViewModel.onPurchaseCompleted()
        }
    }

    /**
     * Constructed with three action strings, one of them listed twice, and the enclosing activity.
     * onReceive ignores the intent's action and contents, so every delivered broadcast leads to an
     * update check.
     */
    inner class ActivityReceiver : PermissionHandler(
        arrayOf(
            "pl.galnovex.common.V",
            "pl.galnovex.common.E1",
            "pl.galnovex.common.V"
        ), this@BuyUpdateActivity
    ) {
        override fun onReceive(context: Context?, intent: Intent) {
            triggerUpdateCheck()
        }
    }

    fun triggerUpdateCheck() {
        buyUpdateViewModel.checkForUpdates()
    }
}
