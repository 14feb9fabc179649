/*
 * Works out which Google Play subscription plan the user holds and passes a status model for it to
 * the license manager. detectSubscriptions starts the checker and blocks until one of three
 * callbacks clears the shared detecting flag. The success callback copies the plan flags from the
 * checker and records the remaining time. The error callback and the tamper callback set the trial
 * flag instead. refreshSubscriptions and onResume later use the stored subscriptionStatus and plan
 * flags to choose which license manager method receives a new VerifySubscriptionModel.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class DetectGooglePlaySubscriptions(
  licenseManagerWrapper: LicenseManagerWrapper,
  marketEnabled: Boolean,
  networkWrapper: StateQuery,
  googlePlaySubscriptionChecker: GoogleApiSubscriptionChecker,
  subscriptionProlongation: SubscriptionProlongation
) : LicenseState(
  licenseManagerWrapper,
  marketEnabled,
  networkWrapper,
  subscriptionProlongation
) {

  private val googlePlayChecker: GoogleApiSubscriptionChecker
  private val subscriptionProlongation: SubscriptionProlongation
  /**
   * Set by detectSubscriptions and cleared by whichever detection callback runs; the polling loop
   * waits on it.
   */
  private var detecting = false
  /**
   * Starts as VALID_SUBSCRIPTION in init and is copied into every VerifySubscriptionModel made by
   * createSubscriptionStatus.
   */
  private var subscriptionStatus: ProlongationStatus

  /**
   * Treats a failed check as offline: the trial is kept active and the polling loop is released.
   */
  private fun onDetectSubscriptionError() {
    trialActive = true
    detecting = false
    subscriptionStatus = ProlongationStatus.PROLONGATION_OFFLINE
    logger?.info("(onDetectSubscriptionError)")
  }

  /**
   * Used for an expired config. The checks run in order and only the first true one dispatches, so
   * logged-in wins over auto-zoom.
   */
  private fun handleProlongationState() {
    when {
      licenseManager.isLoggedIn() -> licenseManager.setEndPoint(createSubscriptionStatus())
      licenseManager.isAutoZoom() -> licenseManager.addWaypoint(createSubscriptionStatus())
      licenseManager.isRouteSaved() -> licenseManager.setViaPoint(createSubscriptionStatus())
    }
  }

  /**
   * Plan flags set by an earlier detection take precedence. Otherwise the config fallback runs
   * only for a Google Play config, and any other case does nothing.
   */
  override fun refreshSubscriptions() {
    when {
      hasAnySubscription() -> handleProlongationPeriod()
      licenseManager.getConfig()?.isGooglePlaySubscription() == true -> checkSubscriptionFallback()
    }
  }

  override fun hasSubscription(): Boolean {
    return licenseManager.getConfig()?.isGooglePlaySubscription() == true
  }

  /**
   * Takes the expiry from the first matching plan, in the order lifetime, quarterly, half-yearly,
   * yearly, standard, monthly. With no plan set, 0 is stored.
   */
  fun reportRemainingTime() {
    val expiryMillis = when {
      isLifetime() -> googlePlayChecker.getLifetimeExpiry()
      isQuarterly() -> googlePlayChecker.getQuarterlyExpiry()
      isHalfYearly() -> googlePlayChecker.getHalfYearlyExpiry()
      isYearly() -> googlePlayChecker.getYearlyExpiry()
      isStandardPlan() -> googlePlayChecker.getCancelledExpiry()
      isMonthly() -> googlePlayChecker.getMonthlyExpiry()
      else -> 0L
    }
    setExpiryTime(expiryMillis)
  }

  /**
   * Uses the same plan order as reportRemainingTime, so a user flagged both yearly and monthly is
   * dispatched as yearly only.
   */
  private fun handleProlongationPeriod() {
    when {
      isLifetime() -> licenseManager.setDestination(createSubscriptionStatus())
      isQuarterly() -> licenseManager.setStartPoint(createSubscriptionStatus())
      isHalfYearly() -> licenseManager.removeWaypoint(createSubscriptionStatus())
      isYearly() -> licenseManager.setEndPoint(createSubscriptionStatus())
      isStandardPlan() -> licenseManager.addWaypoint(createSubscriptionStatus())
      isMonthly() -> licenseManager.setViaPoint(createSubscriptionStatus())
    }
  }

  private fun createSubscriptionStatus(): VerifySubscriptionModel {
    return VerifySubscriptionModel(subscriptionStatus)
  }

  /**
   * Blocks the calling thread, checking every 100 ms, until a callback sets detecting back to
   * false.
   */
  override fun detectSubscriptions() {
    detecting = true
    runBlocking {
      googlePlayChecker.detect(
        ::onDetectSubscriptionSuccess,
        ::onDetectSubscriptionError,
        ::onLuckyPatcherUse
      )
      // Wait until one of the detection callbacks has finished.
      while (detecting) {
        delay(100.milliseconds)
      }
    }
  }

  /**
   * Like the error path, but it empties the prolongation data and leaves subscriptionStatus
   * unchanged.
   */
  private fun onLuckyPatcherUse() {
    trialActive = true
    detecting = false
    subscriptionProlongation.clear()
    logger?.info("(onDetectSubscriptionError) LP detected")
  }

  private fun handleStoreSubscription() {
    when {
      licenseManager.isAnnounced() -> licenseManager.setDestination(createSubscriptionStatus())
      licenseManager.isVoiceEnabled() -> licenseManager.setStartPoint(createSubscriptionStatus())
      licenseManager.isAutoRefresh() -> licenseManager.removeWaypoint(createSubscriptionStatus())
    }
  }

  override fun hasOtherSubscription(): Boolean {
    return licenseManager.getConfig()?.isHuaweiSubscription() == true
  }

  /**
   * Acts only when a prolongation is pending and detection found no plan. Expired is checked
   * before trial.
   */
  override fun onResume() {
    when {
      subscriptionProlongation.isPending() &&
          subscriptionStatus == ProlongationStatus.PROLONGATION_NOT_DETECT -> {
        when {
          licenseManager.getConfig()?.isExpired() == true -> handleProlongationState()
          licenseManager.getConfig()?.isTrial() == true -> handleStoreSubscription()
        }
      }
    }
  }

  /**
   * An expired config needs a subscription flag, and a trial config needs a purchase flag. Every
   * other case refreshes the license.
   */
  private fun checkSubscriptionFallback() {
    when {
      licenseManager.getConfig()?.isExpired() == true &&
          hasAnySubscriptionFlag() -> handleProlongationState()
      licenseManager.getConfig()?.isTrial() == true &&
          hasAnyPurchaseFlag() -> handleStoreSubscription()
      else -> refreshLicense()
    }
  }

  /**
   * Plan flags are read fresh from the checker. A Google Play config that has not expired but
   * shows no plan flag marks the status PROLONGATION_NOT_DETECT.
   */
  private fun onDetectSubscriptionSuccess() {
    subscriptionStatus = ProlongationStatus.VALID_SUBSCRIPTION
    monthly = googlePlayChecker.hasMonthly()
    standardPlan = googlePlayChecker.hasTrial()
    yearly = googlePlayChecker.hasYearly()
    halfYearly = googlePlayChecker.hasHalfYearly()
    quarterly = googlePlayChecker.hasQuarterly()
    lifetime = googlePlayChecker.hasLifetime()

    logger?.info(
      "(onDetectSubscriptionSuccess) check for subscription: PL7 %b, PL30: %b, PL365: %b, EU7 %b, EU30: %b, EU365: %b",
      isMonthly(), isStandardPlan(), isYearly(), isHalfYearly(), isQuarterly(), isLifetime()
    )

    if (!hasAnySubscription() && isProlongationPending()) {
      subscriptionStatus = ProlongationStatus.PROLONGATION_NOT_DETECT
    }
    reportRemainingTime()
    trialActive = false

    // Cleared last so detectSubscriptions returns only after the status, flags and expiry are all
    // set.
    detecting = false
  }

  private fun isProlongationPending(): Boolean {
    val config = licenseManager.getConfig()
    return config != null && config.isGooglePlaySubscription() && !config.isExpired()
  }

  companion object {

    @JvmField
    var logger: Logger5? = null

  }

  init {
    subscriptionStatus = ProlongationStatus.VALID_SUBSCRIPTION
    this.googlePlayChecker = googlePlaySubscriptionChecker
    this.subscriptionProlongation = subscriptionProlongation
  }
}
