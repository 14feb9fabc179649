/*
 * Builds a successful licence response locally, in the request's response parameters, from a
 * Google Play or Huawei subscription check. Each flow starts in one of the two invokeForLicense
 * methods: it hands callbacks to a checker or billing component, then blocks and polls a flag
 * until a callback reports back. The callbacks work out the plan's region and length, from
 * suffixes in request.deviceKey or, when that is null, from the licence code in request.params.
 * They then write status, user name, purchase date, map type and day count. The shared request and
 * the two flags connect the callbacks to the waiting loops.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import pl.galnovex.common.AppBase

/**
 * Every fill and setup method changes request in place, and getRequest hands back that same
 * object. licenseManagerWrapper supplies the user name and is reset for trials. huaweiApiBilling
 * starts Huawei purchases. debugPropertiesWrapper can override the default day count.
 */
class FakeRegistrationServerForSubscriptions(

        private var request: ServerRegistrationClient.RequestParams,
        private val currentMapName : String,
        private val licenseManagerWrapper: AppSettings3,
        private val huaweiApiBilling: AppComponent2,
        private val debugPropertiesWrapper: ConfigFlags
) : SingleSubscriptionListener {

    /**
     * True while a Google Play check is pending. The polling loop in
     * invokeForLicenseBasedOnGooglePlaySubscription runs until onDetectSubscriptionSuccess or the
     * detect call's third callback clears it.
     */
    private var subscriptionInProgress = false
    /**
     * Starts true, so nothing is waiting. invokeForLicenseBasedOnHuaweiSubscription clears it
     * before subscribing, and onProgress or onComplete set it again. It is atomic so that a write
     * made by a billing callback on another thread is seen by the polling loop.
     */
    private var callbackReceived = AtomicBoolean(true)

    private fun isHuaweiPl30(): Boolean {
        return HUAWEI_PL_30 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    /**
     * With a device key, only its suffixes decide, so the result equals isEu7Subscription. Without
     * a key, it matches the GOOGLE_EU_07 licence code. With neither, it is false. The other region
     * and length predicates follow the same pattern, each with its own licence-code fallback.
     */
    fun isGoogleEu7Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isEuProduct() && is7DayProduct())
        } else if (hasLicenseCode()) {
            return isGoogleEu7()
        } else {
            return false
        }
    }

    private fun isProduct365(): Boolean {
       return request.deviceKey.contains(SUFFIX_365)
    }

    private fun isHuaweiEu7(): Boolean {
        return HUAWEI_EU_07 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    private fun hasLicenseCode(): Boolean {
        return request.params.containsKey(LICENCE_INFORMATION_PARAM_NAME)
    }

    /**
     * A positive server day count is used as is. Zero or less falls back to getDefaultDaysString:
     * with server days 0 that is "38", unless debugPropertiesWrapper.getNameK() is non-empty.
     */
    fun setupGooglePl30(licenseSubscriptionDaysFromServer: Int) {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = GOOGLE_PL_30
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_PL
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = daysOrDefault(licenseSubscriptionDaysFromServer, getDefaultDaysString())
    }

    /**
     * For 7-day plans the fallback is "14" from getDefaultProlongationDays, not the 30-day
     * default.
     */
    fun setupGoogleEu7(licenseSubscriptionDaysFromServer: Int) {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = GOOGLE_EU_07
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_EU
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = daysOrDefault(licenseSubscriptionDaysFromServer, getDefaultProlongationDays())
    }

    /**
     * Huawei plans ignore any server day count; this one always writes 373 days.
     */
    fun setupHuaweiPl365() {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = HUAWEI_PL_365
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_PL
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = "373"
    }

    /**
     * Writes the fields shared by all Huawei plans; a setup method must follow to add the
     * plan-specific ones. The user name goes into request.params, not responseParams.
     * formatPurchaseDate throws when no plan matches, and then nothing after it is written.
     */
    private fun fillHuaweiRequest(responseObj : Long) {
        request.responseParams[RESPONSE_STATUS_PARAM_NAME] = RESPONSE_STATUS_OK
        val userName = licenseManagerWrapper.userName
        request.params[USER_NAME_PAPAM_NAME] = userName
        request.responseParams[RESPONSE_CODE_PARAM_NAME] = RESPONSE_CODE_SUCCESSFULLY
        request.responseParams[LICENCE_DATE_PARAM_NAME] = formatPurchaseDate(responseObj)

        request.responseParams[CURRENT_MAP_PARAM_NAME] = currentMapName
        request.responseParams[LICENCE_TYPE_PARAM_NAME] = "SubscriptionHuawei"
    }

    fun isProduct30(): Boolean {
        return request.deviceKey.contains(SUFFIX_30)
    }

    /**
     * Uses the device key suffixes when a key is present; otherwise it falls back to the
     * HUAWEI_PL_365 licence code.
     */
    fun isHuaweiPl365Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isPlProduct() && isProduct365())
        } else if (hasLicenseCode()) {
            return isHuaweiPl365()
        } else {
            return false
        }
    }

    fun isEu30Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isEuProduct() && isProduct30())
        } else if (hasLicenseCode()) {
            return isHuaweiEu30()
        } else {
            return false
        }
    }

    /**
     * Moves the timestamp forward by whole plan periods and formats the result as yyyyMMdd in the
     * JVM default time zone. Example: purchase at T on a 31-day plan with now at T+70 days gives
     * T+62 days.
     */
    private fun formatPurchaseDate(responseObj: Long): String {
        val advancedTimeStamp = advanceByPeriodUntilNow(responseObj, resolveProlongationDays())
        val date = Date(advancedTimeStamp)
        val format = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
        return format.format(date)
    }

    fun setupHuaweiEu30() {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = HUAWEI_EU_30
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_EU
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = getDefaultDaysString()
    }

    fun isGooglePl7Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isPlProduct() && is7DayProduct())
        } else if (hasLicenseCode()) {
            return isGooglePl7()
        } else {
            return false
        }
    }

    /**
     * Same common fields as fillHuaweiRequest, but with the Google licence type.
     * setupValidSubscription calls it before choosing a Google setup method.
     */
    fun fillGooglePlayRequest(responseObj : Long){
        request.responseParams[RESPONSE_STATUS_PARAM_NAME] = RESPONSE_STATUS_OK
        val userName = licenseManagerWrapper.userName
        request.params[USER_NAME_PAPAM_NAME] = userName
        request.responseParams[RESPONSE_CODE_PARAM_NAME] = RESPONSE_CODE_SUCCESSFULLY
        request.responseParams[LICENCE_DATE_PARAM_NAME] = formatPurchaseDate(responseObj)

        request.responseParams[CURRENT_MAP_PARAM_NAME] = currentMapName
        request.responseParams[LICENCE_TYPE_PARAM_NAME] = "SubscriptionGP"
    }

    private fun isHuaweiEu30(): Boolean {
        return HUAWEI_EU_30 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    /**
     * Fallback day count for 7-day plans when the server gives no positive value.
     */
    private fun getDefaultProlongationDays(): String {
        return "14"
    }

    fun isPlProduct(): Boolean {
        return request.deviceKey.contains(SUFFIX_PL)
    }

    /**
     * Blocks the calling thread until the checker answers. The loop has no time limit and ends
     * only when subscriptionInProgress is cleared.
     */
    fun invokeForLicenseBasedOnGooglePlaySubscription() {
        subscriptionInProgress = true

        // runBlocking holds the caller's thread, and delay suspends between checks. A callback
        // that runs synchronously inside detect and clears the flag makes the loop exit at once.
        runBlocking {
            // Success runs onDetectSubscriptionSuccess, which clears the flag as its last step.
            // The second callback resets the licence data. The third only clears the flag.
            request.listener.detect(
                    ::onDetectSubscriptionSuccess,
                    { licenseManagerWrapper.resetAll() },
                    {
                        subscriptionInProgress = false
                    })
            // Block until the checker has reported a result
            while (subscriptionInProgress) {
                delay(INITIAL_POLL_DELAY.milliseconds)
            }
        }
    }

    private fun isGoogleEu365Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isEuProduct() && isProduct365())
        } else if (hasLicenseCode()) {
            return isGoogleEu365()
        } else {
            return false
        }
    }

    private fun isGoogleEu365(): Boolean {
        return GOOGLE_EU_365 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    /**
     * Reads the start and renewal timestamps for the detected plan, then decides between trial and
     * valid subscription. A valid subscription fills the Google response.
     */
    private fun onDetectSubscriptionSuccess() {
        var subscriptionPurchaseTimeStamp = fetchStartTimestamp(request.listener)
        val renewalTimeStamp = fetchRenewalTimestamp(request.listener)
        // The renewal time moved forward to the current period, using the same 366/31/7-day length
        // as formatPurchaseDate.
        val currentPeriodStart = advanceByPeriodUntilNow(renewalTimeStamp, resolveProlongationDays())
        logger?.info("subscriptionPurchaseTimeStamp [$subscriptionPurchaseTimeStamp]")
        // The period start is cached only for a positive purchase time. Zero neither caches nor
        // triggers the trial branch.
        if (subscriptionPurchaseTimeStamp > 0L) {
            AppBase.getAppComponent().subscriptionCache().savePeriodStart(currentPeriodStart)
        }
        val prolongationPeriodInDays: Int
        // A negative start means the checker found none, so the cached purchase is used when the
        // cache has one.
        if (subscriptionPurchaseTimeStamp < 0L && AppBase.getAppComponent().subscriptionCache().hasCachedSubscription()) {
            subscriptionPurchaseTimeStamp = AppBase.getAppComponent().subscriptionCache().getCachedPurchaseTimestamp()
            // Whole days between cached expiry and purchase, by integer division. Example: 6.5
            // days gives 6, so 7. A 31-day gap gives 30.
            prolongationPeriodInDays = if ((AppBase.getAppComponent().subscriptionCache().getCachedExpiryTimestamp() - subscriptionPurchaseTimeStamp) / 86400000L <= 7L) 7 else 30
        } else {
            // Zero makes every Google setup method fall back to its default day count.
            prolongationPeriodInDays = 0
        }
        // Still negative, meaning there is no live or cached purchase, so the licence is reset to
        // trial.
        if (subscriptionPurchaseTimeStamp < 0L) {
            setupAsTrial()
        } else {
            // The analytics events only record why prolongation happened; they do not change the
            // response.
            val prolongationStatus = request.callback
            if (ProlongationStatus.PROLONGATION_OFFLINE == prolongationStatus) {
                AppBase.getAppComponent().getAnalytics().prolongationBecauseOffline()
            } else if (ProlongationStatus.PROLONGATION_NOT_DETECT == prolongationStatus) {
                AppBase.getAppComponent().getAnalytics().prolongationBecauseNotDetect()
            }
            setupValidSubscription(subscriptionPurchaseTimeStamp, prolongationPeriodInDays)
        }
        subscriptionInProgress = false
    }

    private fun isGoogleEu7(): Boolean {
        return GOOGLE_EU_07 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    private fun isHuaweiPl7Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isPlProduct() && is7DayProduct())
        } else if (hasLicenseCode()) {
            return isHuaweiPl7()
        } else {
            return false
        }
    }

    /**
     * True when the licence code starts with "aSubsh", otherwise when the device key starts with
     * "huawei_subscription". A null key gives false.
     */
    fun isHuaweiSubscription(): Boolean {
        val allowedUserName = request.params[LICENCE_INFORMATION_PARAM_NAME]
        if (allowedUserName != null && allowedUserName.startsWith("aSubsh")) {
            return true
        }
        val productId = request.deviceKey
        return productId?.startsWith("huawei_subscription") ?: false
    }

    private fun isGooglePl7(): Boolean {
        return GOOGLE_PL_07 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    private fun isGoogleEu30Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isEuProduct() && isProduct30())
        } else if (hasLicenseCode()) {
            return isGoogleEu30()
        } else {
            return false
        }
    }

    /**
     * Fills the Huawei response from the begin timestamp, then releases the waiting loop. If
     * applyPlanSetup throws, the flag stays false and the wait ends only at its 5 s limit.
     */
    override fun onProgress(beginTimestamp: Long) {
        val timeStamp = beginTimestamp
        logger?.info("setupHuaweiSubscriptionBeginTimestamp $timeStamp")
        applyPlanSetup(timeStamp)
        callbackReceived.set(true)
    }

    fun setupGoogleEu30(licenseSubscriptionDaysFromServer: Int) {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = GOOGLE_EU_30
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_EU
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = daysOrDefault(licenseSubscriptionDaysFromServer, getDefaultDaysString())
    }

    /**
     * Only releases the waiting loop; the response is left as it was.
     */
    override fun onComplete() {
        logger?.info("failureAtBuyHuaweiSubscription")
        callbackReceived.set(true)
    }

    fun setupGooglePl365(licenseSubscriptionDaysFromServer: Int) {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = GOOGLE_PL_365
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_PL
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = daysOrDefault(licenseSubscriptionDaysFromServer, "373")
    }

    /**
     * Returns the same instance the fill and setup methods changed, not a copy.
     */
    fun getRequest(): ServerRegistrationClient.RequestParams {
        return request
    }

    private fun isGooglePl30(): Boolean {
        return GOOGLE_PL_30 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    fun setupHuaweiPl30() {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = HUAWEI_PL_30
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_PL
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = getDefaultDaysString()
    }

    fun isEu7Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isEuProduct() && is7DayProduct())
        } else if (hasLicenseCode()) {
            return isHuaweiEu7()
        } else {
            return false
        }
    }

    fun setupGoogleEu365(licenseSubscriptionDaysFromServer: Int) {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = GOOGLE_EU_365
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_EU
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = daysOrDefault(licenseSubscriptionDaysFromServer, "373")
    }

    /**
     * Checks run 365 before 30 before 7, and EU before PL. These predicates fall back to Huawei
     * licence codes. With a null device key and a Google licence code, no branch matches and only
     * the common fields are set.
     */
    fun applyPlanSetup(timeStamp: Long) {
        fillHuaweiRequest(timeStamp)
        if (isEu365Subscription()) {
            setupHuaweiEu365()
        } else if (isEu30Subscription()) {
            setupHuaweiEu30()
        } else if (isEu7Subscription()) {
            setupHuaweiEu7()
        } else if (isHuaweiPl365Subscription()) {
            setupHuaweiPl365()
        } else if (isPl30Subscription()) {
            setupHuaweiPl30()
        } else if (isHuaweiPl7Subscription()) {
            setupHuaweiPl7()
        }

    }

    fun setupHuaweiEu365() {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = HUAWEI_EU_365
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_EU
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = "373"
    }

    fun isEuProduct(): Boolean {
        return request.deviceKey.contains(SUFFIX_EU)
    }

    private fun isHuaweiEu365(): Boolean {
        return HUAWEI_EU_365 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    fun is7DayProduct(): Boolean {
        return request.deviceKey.contains(SUFFIX_7)
    }

    fun isGooglePl365Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isPlProduct() && isProduct365())
        } else if (hasLicenseCode()) {
            return isGooglePl365()
        } else {
            return false
        }
    }

    fun isHuaweiPl365(): Boolean {
        return HUAWEI_PL_365 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    /**
     * Clears the licence data; no response fields are written.
     */
    private fun setupAsTrial() {
        logger?.info("setup as TRIAL")
        licenseManagerWrapper.resetAll()
    }

    /**
     * Each pair combines the Google and Huawei predicate. With a device key they agree, and
     * without one either licence code matches. Unmatched input throws, which aborts
     * formatPurchaseDate and the fill method calling it.
     */
    private fun resolveProlongationDays(): Int {
        val prolongationPeriodInDays: Int
        when {
            isGoogleEu365Subscription() || isEu365Subscription() -> prolongationPeriodInDays = 366
            isGoogleEu30Subscription() || isEu30Subscription() -> prolongationPeriodInDays = 31
            isGoogleEu7Subscription() || isEu7Subscription() -> prolongationPeriodInDays = 7
            isGooglePl365Subscription() || isHuaweiPl365Subscription() -> prolongationPeriodInDays = 366
            isPl30Subscription2() || isPl30Subscription() -> prolongationPeriodInDays = 31
            isGooglePl7Subscription() || isHuaweiPl7Subscription() -> prolongationPeriodInDays = 7
            else -> throw Exception("Unknown subscription")
        }
        return prolongationPeriodInDays
    }

    fun isPl30Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isPlProduct() && isProduct30())
        } else if (hasLicenseCode()) {
            return isHuaweiPl30()
        } else {
            return false
        }
    }

    fun isGooglePl365(): Boolean {
        return GOOGLE_PL_365 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    /**
     * prolongationPeriodInDays is passed as the server day count, so the 0 given for a live
     * purchase selects each plan's default. These predicates fall back to Google licence codes.
     */
    private fun setupValidSubscription(subscriptionPurchaseTimeStamp: Long, prolongationPeriodInDays: Int) {
        logger?.info("setup as VALID  subscriptionPurchaseTimeStamp: $subscriptionPurchaseTimeStamp, prolongationPeriodInDays: $prolongationPeriodInDays")
        fillGooglePlayRequest(subscriptionPurchaseTimeStamp)
        if (isGoogleEu365Subscription()) {
            setupGoogleEu365(prolongationPeriodInDays)
        } else if (isGoogleEu30Subscription()) {
            setupGoogleEu30(prolongationPeriodInDays)
        } else if (isGoogleEu7Subscription()) {
            setupGoogleEu7(prolongationPeriodInDays)
        } else if (isGooglePl365Subscription()) {
            setupGooglePl365(prolongationPeriodInDays)
        } else if (isPl30Subscription2()) {
            setupGooglePl30(prolongationPeriodInDays)
        } else if (isGooglePl7Subscription()) {
            setupGooglePl7(prolongationPeriodInDays)
        }
    }

    private fun isEu365Subscription(): Boolean {
        if (request.deviceKey != null) {
            return (isEuProduct() && isProduct365())
        } else if (hasLicenseCode()) {
            return isHuaweiEu365()
        } else {
            return false
        }
    }

    private fun isGoogleEu30(): Boolean {
        return GOOGLE_EU_30 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    /**
     * Chooses the checker's start getter for the plan and throws for a null checker or an unknown
     * plan. Negative results are read by onDetectSubscriptionSuccess as no live purchase.
     */
    private fun fetchStartTimestamp(listener: GoogleApiSubscriptionChecker?): Long {
        return listener?.let {
            when {
                isGooglePl7Subscription() -> listener.getGooglePl7Start()
                isPl30Subscription2() -> listener.getPl30Start2()
                isGooglePl365Subscription() -> listener.getGooglePl365Start()
                isGoogleEu7Subscription() -> listener.getGoogleEu7Start()
                isGoogleEu30Subscription() -> listener.getGoogleEu30Start()
                isGoogleEu365Subscription() -> listener.getGoogleEu365Start()
                else -> throw IllegalArgumentException("Unknown Google Play product")
            }
        } ?: throw IllegalArgumentException("GoogleApiSubscriptionChecker is empty")
    }

    /**
     * Mirrors fetchStartTimestamp with the renewal getters, with the same throws.
     */
    private fun fetchRenewalTimestamp(listener: GoogleApiSubscriptionChecker?): Long {
        return listener?.let {
            when {
                isGooglePl7Subscription() -> listener.getGooglePl7Renewal()
                isPl30Subscription2() -> listener.getGooglePl30Renewal()
                isGooglePl365Subscription() -> listener.getGooglePl365Renewal()
                isGoogleEu7Subscription() -> listener.getGoogleEu7Renewal()
                isGoogleEu30Subscription() -> listener.getGoogleEu30Renewal()
                isGoogleEu365Subscription() -> listener.getGoogleEu365Renewal()
                else -> throw IllegalArgumentException("Unknown Google Play product")
            }
        } ?: throw IllegalArgumentException("GoogleApiSubscriptionChecker is empty")
    }

    fun setupGooglePl7(licenseSubscriptionDaysFromServer: Int) {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = GOOGLE_PL_07
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_PL
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = daysOrDefault(licenseSubscriptionDaysFromServer, getDefaultProlongationDays())
    }

    private fun isHuaweiPl7(): Boolean {
        return HUAWEI_PL_07 == request.params[LICENCE_INFORMATION_PARAM_NAME]
    }

    fun setupHuaweiPl7() {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = HUAWEI_PL_07
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_PL
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = getDefaultProlongationDays()
    }

    /**
     * Example: 7 gives "7", while 0 or -1 gives defaultValue.
     */
    private fun daysOrDefault(licenseSubscriptionDaysFromServer: Int, defaultValue: String): String {
        if (licenseSubscriptionDaysFromServer > 0) return licenseSubscriptionDaysFromServer.toString()
        return defaultValue
    }

    fun setupHuaweiEu7() {
        request.responseParams[LICENCE_INFORMATION_PARAM_NAME] = HUAWEI_EU_07
        request.responseParams[LICENCE_MAP_TYPE_PARAM_NAME] = MAP_TYPE_EU
        request.responseParams[LICENCE_DAYS_PARAM_NAME] = getDefaultProlongationDays()
    }

    /**
     * True when the licence code starts with "aSubsc", otherwise when the device key starts with
     * "subscription_". A null key gives false.
     */
    fun isGoogleSubscription(): Boolean {
        val licenceInformation = request.params[LICENCE_INFORMATION_PARAM_NAME]
        if (licenceInformation != null && licenceInformation.startsWith("aSubsc")) {
            return true
        }
        val productId = request.deviceKey
        return productId?.startsWith("subscription_") ?: false
    }


    /**
     * Google counterpart of isPl30Subscription; the two differ only in the licence code used when
     * the device key is null.
     */
    private fun isPl30Subscription2(): Boolean {
        if (request.deviceKey != null) {
            return (isPlProduct() && isProduct30())
        } else if (hasLicenseCode()) {
            return isGooglePl30()
        } else {
            return false
        }
    }


    /**
     * A non-empty debug value replaces "38" for 30-day plans.
     */
    private fun getDefaultDaysString(): String {
        return if (debugPropertiesWrapper.getNameK().isNotEmpty()) debugPropertiesWrapper.getNameK() else "38"
    }

    /**
     * Blocks the calling thread with Thread.sleep until a callback arrives or the wait passes 5 s.
     * After a timeout the response may be unfilled.
     */
    fun invokeForLicenseBasedOnHuaweiSubscription(productId: String) {
        logger?.info("invokeForLicenseBasedOnHuaweiSubscription() begin")
        logger?.info("invokeForLicenseBasedOnHuaweiSubscription productId is $productId")
        // The flag is cleared before subscribing, so a callback fired inside subscribeSingle sets
        // it true and is not lost.
        callbackReceived.set(false)
        huaweiApiBilling.subscribeSingle(productId, this)
        val startMillis = System.currentTimeMillis()
        while (!callbackReceived.get()) {
            Thread.sleep(100L)
            val diffMillis = System.currentTimeMillis() - startMillis
            // The check runs every 100 ms and breaks once more than 5000 ms have passed.
            if (diffMillis > 5 * 1000L) {
                logger?.info("invokeForLicenseBasedOnHuaweiSubscription() too long wait")
                break
            }
        }
        logger?.info("invokeForLicenseBasedOnHuaweiSubscription() end")
    }



    /**
     * Licence codes for each store, region and length, response keys, and the device key suffixes
     * used for classification.
     */
    companion object {
        private const val HUAWEI_PL_30 = "aSubshPl030"
        private const val HUAWEI_PL_365 = "aSubshPl365"
        private const val HUAWEI_PL_07 = "aSubshPl007"
        private const val HUAWEI_EU_30 = "aSubshEu030"
        private const val HUAWEI_EU_365 = "aSubshEu365"
        private const val HUAWEI_EU_07 = "aSubshEu007"

        private const val GOOGLE_PL_07 = "aSubscPl007"
        private const val GOOGLE_PL_30 = "aSubscPl030"
        private const val GOOGLE_PL_365 = "aSubscPl365"
        private const val GOOGLE_EU_07 = "aSubscEu007"
        private const val GOOGLE_EU_30 = "aSubscEu030"
        private const val GOOGLE_EU_365 = "aSubscEu365"

        private const val RESPONSE_STATUS_PARAM_NAME = "S"
        private const val USER_NAME_PAPAM_NAME = "G"

        private const val RESPONSE_STATUS_OK = "OK"

        private const val LICENCE_INFORMATION_PARAM_NAME = "L"

        private const val LICENCE_MAP_TYPE_PARAM_NAME = "T"
        private const val LICENCE_DAYS_PARAM_NAME = "D"

        private const val RESPONSE_CODE_PARAM_NAME = "C"
        private const val LICENCE_DATE_PARAM_NAME = "W"
        private const val RESPONSE_CODE_SUCCESSFULLY = "01"

        private const val MAP_TYPE_PL = "pl"
        private const val MAP_TYPE_EU = "eu"

        private const val CURRENT_MAP_PARAM_NAME = "M"
        private const val LICENCE_TYPE_PARAM_NAME = "X"

        /**
         * Matched with contains, so a suffix may appear anywhere in the device key.
         */
        private const val SUFFIX_7 = "_7";
        private const val SUFFIX_30 = "_30";
        private const val SUFFIX_365 = "_365";
        private const val SUFFIX_PL = "_pl_";
        private const val SUFFIX_EU = "_eu_";

        private const val INITIAL_POLL_DELAY = 100

        /**
         * Always null, so every logger?.info call does nothing.
         */
        private val logger: Logger5? = null

        /**
         * Returns the last timestamp, stepping by whole periods, whose next step would not be
         * before now. Example: 7 days, timestamp now minus 20 days gives now minus 6 days. A
         * timestamp already in the future is returned unchanged.
         */
        fun advanceByPeriodUntilNow(timestamp: Long, periodDays: Int): Long {
            var result = timestamp;
            val nowTime = System.currentTimeMillis()
            val periodMills = periodDays * 24 * 3600 * 1000L
            while ((result + periodMills) < nowTime)
                result = result + periodMills
            return result;
        }

        /**
         * Same prefix test that isGoogleSubscription applies to the request's licence code.
         */
        fun isGoogleSubscriptionLicense(licenseNumber: String): Boolean {
            return licenseNumber.startsWith("aSubsc")
        }

        /**
         * Same prefix test that isHuaweiSubscription applies to the request's licence code.
         */
        fun isHuaweiSubscriptionLicense(licenseNumber: String): Boolean {
            return licenseNumber.startsWith("aSubsh")
        }
    }
}
