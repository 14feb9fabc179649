/*
 * Phone-number step of a welcome flow. It binds a layout to an injected theme view model and a
 * phone-number view model, then reacts to two LiveData events from that view model. A "next" event
 * stores the number and moves on to WelcomePlayActivity if it is valid, or shows an error dialog
 * if not. A "back" event either finishes right away or resets the Play license and opens
 * PopupWelcomeDialog, depending on extras in the launching intent. Both forward paths copy all
 * current extras into the next intent and finish this activity.
 */
package pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.configuration.WelcomePlayActivity
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog
import pl.galnovex.common.util.PrefKeys
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity

import dagger.android.AndroidInjection
import unnamed.ActivityPlayPhoneNumberBinding
import unnamed.AnalyticsWrapper
import unnamed.DataBindingUtil
import unnamed.PhoneNumberViewModel
import unnamed.PlayLicenseManager
import unnamed.ThemeResourceWrapper
import unnamed.ThemeViewModel
import unnamed.DialogPresenterFragment

class WelcomePlayPhoneNumberActivity: BaseAppCompatViewModelActivity() {

    init {
        // Obtains the application-wide AndroidViewModelFactory instance
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppBase.getAppBase()!!)
    }

    /**
     * Created lazily on first access using the factory supplied by the base class, so it must not
     * be read before that factory is available.
     */
    val viewModel: PhoneNumberViewModel by viewModels { viewModelFactory }

    lateinit var themeViewModel: ThemeViewModel

    lateinit var themeResourceWrapper: ThemeResourceWrapper

    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * True when the launching intent carries the requestExitAtFinish extra, whatever its value.
     */
    private val hasAlreadyVerified: Boolean get() {
        return intent.hasExtra(PrefKeys.IntentExtras.requestExitAtFinish)
    }

    private val hasCompleted: Boolean get() {
        return intent.hasExtra(PrefKeys.IntentExtras.requestForSubscription)
    }

    override fun shouldCheckMap(): Boolean {
        return false
    }

    override fun getPrimaryText(): String = ""
    override fun getSecondaryText(): String = "WelcomePlayPhoneNumberActivity"
    override fun isOpen(): Boolean { return false }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before anything
        // reads them; an uninjected field would throw on first access.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPlayPhoneNumberBinding>(this, R.layout.activity_play_phone_number)
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.setThemeViewModel(themeViewModel)
        binding.setPhoneNumberViewModel(viewModel)

        observeViewModel()
    }

    private fun observeViewModel() {
        observeProtectedState()
        observeFirstRunState()
    }

    private fun observeProtectedState() {
        // Every emission triggers the validity check, and the emitted value is ignored.
        viewModel.nextEvent.observe(this, ::onProtectedObserved)
    }

    private fun onProtectedObserved(protectedUserModel: Boolean?) {
        handlePostFormVerification()
    }

    private fun observeFirstRunState() {
        viewModel.backEvent.observe(this, ::onFirstRunObserved)
    }

    private fun onFirstRunObserved(finishApp: Boolean?) {
        openPopupOrFinish()
    }

    private fun handlePostFormVerification() {
        if (viewModel.isPhoneNumberValid) {
            openNextActivity()
        } else {
            showWrongPhoneNumberDialog()
        }
    }

    private fun openPopupOrFinish() {
        // Either extra alone is enough to skip the license reset and the popup.
        if (hasAlreadyVerified || hasCompleted) {
            finish()
        } else {
            PlayLicenseManager.resetPlayLicense()
            openPopupDialog()
        }
    }

    private fun openNextActivity() {
        // Saves the number before navigating, because finish() follows immediately in
        // openWelcomePlay.
        PlayLicenseManager.storePlayPhoneNumber(viewModel.phoneNumber.value)
        openWelcomePlay()
    }

    private fun openPopupDialog() {
        val intent = Intent(this, PopupWelcomeDialog::class.java)

        // Włożenie ewentualnych extras
        if (getIntent() != null && getIntent().extras != null) {
            // Copying every extra keeps requestExitAtFinish and requestForSubscription, when
            // present, available to the next screen.
            intent.putExtras(getIntent().extras as Bundle)
        }

        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish()
    }

    private fun openWelcomePlay() {
        val intent = Intent(this, WelcomePlayActivity::class.java)

        // Włożenie ewentualnych extras
        if (getIntent() != null && getIntent().extras != null) {
            intent.putExtras(getIntent().extras as Bundle)
        }

        startActivity(intent)
        finish()
    }

    fun showWrongPhoneNumberDialog() {
        analyticsWrapper.wrongPhoneNumberDialogForPlay()
        val dialog = DialogPresenterFragment()
        dialog.setThemeWrapper(themeResourceWrapper)
        showDialog(dialog, wrongPhoneNumberAlertTag)
    }

    // Replaces any fragment already shown under the same tag before showing the dialog
    fun showDialog(dialog: DialogFragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            // Removing the old fragment in the same transaction prevents two dialogs with the same
            // tag from stacking.
            transaction.remove(fragment)
        }
        // The back-stack entry lets Back dismiss the dialog by popping this transaction; show()
        // commits the transaction.
        transaction.addToBackStack(null)
        dialog.show(transaction, tag)
    }

    companion object {
        /**
         * Tag used to find and replace an already visible wrong-number dialog.
         */
        var wrongPhoneNumberAlertTag: String = "DIALOG_WRONG_PHONE_NUMBER_ALERT_TAG"
    }
}
