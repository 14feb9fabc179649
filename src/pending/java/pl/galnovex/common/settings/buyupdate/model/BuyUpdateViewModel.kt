/*
 * Reads license settings through the license manager wrapper and publishes them as LiveData text
 * and boolean flags for a license purchase and update screen. Construction hides the GUID and then
 * runs loadLicenseInfo, which fills every state holder from the current config in a fixed order;
 * calling it again refreshes them all. Click and check handlers set event holders that the screen
 * observes, and the getters at the end hand each holder out typed as read-only LiveData. Values
 * are assigned with the value setter, which LiveData requires on the main thread.
 */
package pl.galnovex.common.settings.buyUpdate.model

import androidx.lifecycle.LiveData
import java.text.SimpleDateFormat
import pl.galnovex.common.R
import unnamed.BaseViewModel
import unnamed.BrandResourcesWrapper
import unnamed.LicenseManagerWrapper
import unnamed.MobileNetworkWrapper
import androidx.lifecycle.MutableLiveData
import unnamed.SingleLiveEvent

class BuyUpdateViewModel(
    licenseManagerWrapper: LicenseManagerWrapper,
    brandResourcesWrapper: BrandResourcesWrapper,
    mobileNetworkWrapper: MobileNetworkWrapper
) : BaseViewModel() {

    private val licenseType = MutableLiveData<String>()
    private val planName = MutableLiveData<String>()
    private val licenseDate = MutableLiveData<String>()
    private val licenseDetails = MutableLiveData<String>()
    private val emailText = MutableLiveData<String>()
    /**
     * Event holders, set to true by the handlers below, kept apart from the MutableLiveData state
     * holders that loadLicenseInfo fills.
     */
    private val licenseShown = SingleLiveEvent<Boolean>()
    private val buyClicked = SingleLiveEvent<Boolean>()
    private val renewAvailable = SingleLiveEvent<Boolean>()
    private val licenseActive = SingleLiveEvent<Boolean>()
    private val renewClicked = SingleLiveEvent<Boolean>()
    private val supportClicked = SingleLiveEvent<Boolean>()
    private val notExpired = MutableLiveData<Boolean>()
    private val canRenew = MutableLiveData<Boolean>()
    private val canBuy = MutableLiveData<Boolean>()
    private val guidVisible = MutableLiveData<Boolean>()
    private val canExtend = MutableLiveData<Boolean>()
    private val subscriptionActive = MutableLiveData<Boolean>()
    private val emailNotEmpty = MutableLiveData<Boolean>()
    private val trial = MutableLiveData<Boolean>()
    private val subscriptionMessage = MutableLiveData<String>()
    private val subscription = MutableLiveData<Boolean>()
    /**
     * getConfig() is called again on every read, so each flag reflects the config at the time
     * loadLicenseInfo last ran.
     */
    private val licenseManager = licenseManagerWrapper
    private val brandResources = brandResourcesWrapper
    private val mobileNetwork = mobileNetworkWrapper

    /**
     * The init block must stay below the property declarations: Kotlin runs initializers in source
     * order, so the holders would still be null if loadLicenseInfo ran earlier.
     */
    init {
        guidVisible.value = false
        loadLicenseInfo()
    }

    fun getLicenseEmail(): String {
        return licenseManager.getLicenseEmail()
    }


    /**
     * A null value counts as hidden, so the first toggle from an unset holder makes the GUID
     * visible.
     */
    private val isGuidVisible: Boolean
        get() = if (guidVisible.value != null) guidVisible.value as Boolean else false

   fun loadLicenseInfo() {
        // toUpperCase here uses the device's default locale.
        licenseType.value = licenseManager.getConfig().getLicenseType().toUpperCase()
        loadPlanName()
        loadLicenseDate()
        loadSubscriptionMessage()
        updateLicenseActive()
        updateEmailState()
        updateFlags()
        licenseDetails.value = licenseManager.getConfig().getDetails()
    }

    private fun loadPlanName() {
        // Google Play licenses show a fixed branded label instead of the manager's plan name.
        if (licenseManager.getConfig().isGooglePlay()) {
            planName.value = brandResources.getString(R.string.google_play_subscription)
        } else {
            planName.value = licenseManager.getPlanName()
        }
    }

    private fun loadLicenseDate() {
        // A new formatter is built on each call and uses the default time zone, so the shown day
        // follows the device's zone.
        val dateFormatter = SimpleDateFormat("dd.MM.yyyy")
        licenseDate.value = dateFormatter.format(licenseManager.getConfig().getLicenseDate())
    }


    /**
     * Flips the stored visibility and always returns false, unlike the other Boolean handlers,
     * which return true.
     */
    fun toggleGuidVisible(): Boolean {
        guidVisible.value = !isGuidVisible
        return false
    }

    fun onLicenseShown(): Boolean {
        licenseShown.value = true
        return true
    }

    fun onBuyClicked() {
        buyClicked.value = true
    }


    fun onUpdateChecked(): Boolean {
        // Exactly one event fires per call: licenseActive for subscriptions, renewAvailable
        // otherwise.
        if (licenseManager.getConfig().isSubscription()) {
            licenseActive.value = true
        } else {
            renewAvailable.value = true
        }
        return true
    }

    fun onRenewClicked(): Boolean {
        renewClicked.value = true
        return true
    }
    
    fun onSupportClicked(): Boolean {
        supportClicked.value = true
        return true
    }


    private fun loadSubscriptionMessage() {
        if (licenseManager.getConfig().isSubscription()) {
            subscription.value = true
            val operatorMessage = brandResources.getString(R.string.s_service_and_update_buy)
            // The mobile network name is inserted into the branded template using the default
            // locale.
            val renewPromo = String.format(operatorMessage, mobileNetwork.networkName)
            subscriptionMessage.value = renewPromo
        } else {
            subscription.value = false
            subscriptionMessage.value = brandResources.getString(R.string.buy_license)
        }
    }


    private fun updateLicenseActive() {
        subscriptionActive.value = isLicenseActive
    }

    private fun updateEmailState() {
        // The email is fetched from the manager twice, once for the emptiness flag and once for
        // the text.
        emailNotEmpty.value = getLicenseEmail().length > 0
        emailText.value = getLicenseEmail()
    }

    /**
     * Example: an unexpired trial that is not from Google Play gives canBuy true, notExpired true,
     * canRenew true, canExtend false, trial true; an unexpired Google Play license gives false for
     * canBuy, canRenew and canExtend.
     */
    private fun updateFlags() {
        canBuy.value = computeCanBuy()
        notExpired.value = computeNotExpired()
        canRenew.value = computeCanRenew()
        canExtend.value = computeCanExtend()
        trial.value = computeTrial()
    }

   private fun computeCanBuy(): Boolean {
        return !licenseManager.getConfig().isExpired() && !licenseManager.getConfig().isGooglePlay()
    }

    private fun computeNotExpired(): Boolean {
        return !licenseManager.getConfig().isExpired()
    }

    private fun computeCanRenew(): Boolean {
        return canUpgrade()
    }

    private fun canUpgrade(): Boolean {
        return !licenseManager.getConfig().isGooglePlay() && !licenseManager.getConfig().isExpired()
    }

    private fun computeCanExtend(): Boolean {
        // The non-short-circuit and calls all three config getters, but the result equals the &&
        // form.
        return !licenseManager.getConfig().isTrial() and !licenseManager.getConfig().isExpired() and !licenseManager.getConfig().isGooglePlay()
    }

    private fun computeTrial(): Boolean {
        return licenseManager.getConfig().isTrial()
    }


    /**
     * Computes the same value as computeNotExpired, so subscriptionActive and notExpired always
     * match after a load.
     */
    private val isLicenseActive: Boolean
        get() = !licenseManager.getConfig().isExpired()

    /**
     * Exposing the LiveData type keeps callers of these getters from assigning values through it.
     */
    fun getGuidVisible(): LiveData<Boolean> = guidVisible

    fun getSubscriptionMessage(): LiveData<String> = subscriptionMessage

    fun getLicenseType(): LiveData<String> = licenseType

    fun getPlanName(): LiveData<String> = planName

    fun getLicenseDate(): LiveData<String> = licenseDate

    fun getLicenseDetails(): LiveData<String> = licenseDetails

    fun getLicenseShown(): LiveData<Boolean> = licenseShown

    fun getBuyClicked(): LiveData<Boolean> = buyClicked

    fun getRenewAvailable(): LiveData<Boolean> = renewAvailable

    fun getLicenseActive(): LiveData<Boolean> = licenseActive

    fun getRenewClicked(): LiveData<Boolean> = renewClicked

    fun getSupportClicked(): LiveData<Boolean> = supportClicked

    fun getNotExpired(): LiveData<Boolean> = notExpired

    fun getCanBuy(): LiveData<Boolean> = canBuy

    fun getCanExtendFlag(): LiveData<Boolean> = canExtend

    fun getSubscriptionActive(): LiveData<Boolean> = subscriptionActive

    fun getSubscription(): LiveData<Boolean> = subscription

    fun getTrial(): LiveData<Boolean> = trial

    fun getEmailText(): LiveData<String> = emailText

    fun getEmailNotEmpty(): LiveData<Boolean> = emailNotEmpty

    fun getCanRenew(): LiveData<Boolean> = canRenew
}
