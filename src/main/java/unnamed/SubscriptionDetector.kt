/*
 * Re-checks subscription licensing from Huawei and Google Play sources and sets the license
 * repository state. scheduleNext posts a runnable to the main thread through LibCore, and the
 * runnable launches checkSubscriptions in GlobalScope. Most paths through the check end by
 * scheduling the next one at the regular or retry interval. When the Huawei checker path is taken,
 * it returns without scheduling again. The enabled flag and pendingCheck are shared by the public
 * controls and the scheduler, and stop clears both.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubscriptionDetector(
    private val huaweiChecker: HuaweiSubscriptionService?,
    private val huaweiSubscription: LicenseState?,
    private val googlePlaySubscription: LicenseState?,
    private val licenseRepository: LicenseState2,
    private val subscriptionProlongation: SubscriptionProlongation,
    private val analyticsWrapper: AnalyticsWrapper,
    private val licenseManagerWrapper: LicenseManagerWrapper
) {
    /**
     * pendingCheck is only set to null by stop, not after its runnable runs, so resume schedules
     * nothing unless stop was called first.
     */
    private var pendingCheck: Runnable? = null
    private var enabled: Boolean = true

    // Cancels the pending check and schedules a new one right away
    fun cancelScheduled() {
        // The enabled flag is not checked here; if checks are disabled, the new check returns
        // early when it runs.
        pendingCheck?.let { LibCore.cancelOnMain(it) }
        scheduleNext(0L)
    }

    // Re-enables checks and schedules one unless a check is already pending
    fun resume() {
        enabled = true
        if (pendingCheck == null) {
            scheduleNext(0L)
        }
    }

    // Disables checks and cancels the pending one
    fun stop() {
        enabled = false
        pendingCheck?.let { LibCore.cancelOnMain(it) }
        pendingCheck = null
    }

    private fun checkSubscriptions() {
        if (!enabled) {
            logger?.info("check subscriptions not allow")
            return
        }
        // The state is set unlicensed first and set licensed again on every exit that schedules
        // another check; the Huawei checker exit leaves it unlicensed.
        licenseRepository.setUnlicensed()
        logger?.info("check subscriptions - ayden")
        licenseManagerWrapper.clearCache()
        var checkInterval = REGULAR_CHECK_INTERVAL_MILLISEC
        // The Huawei checker is used only when it is available and has a subscription; after
        // fetchSubscription the method returns with no further check scheduled.
        val valChecker: HuaweiSubscriptionService? = if (huaweiChecker != null && huaweiChecker.isAvailable && huaweiChecker.hasSubscription()) {
            huaweiChecker
        } else null
        if (valChecker != null) {
            valChecker.fetchSubscription()
            return
        }
        logger?.info("check subscriptions - huawei")
        huaweiSubscription?.checkSubscription()
        logger?.info("check subscriptions - googlePlay")
        googlePlaySubscription?.checkSubscription()
        // A missing source counts as rank 0 in the comparison below.
        val huLevel = if (huaweiSubscription != null) huaweiSubscription.getSubscriptionRank() else 0
        val gLevel = if (googlePlaySubscription != null) googlePlaySubscription.getSubscriptionRank() else 0
        logger?.info("check subscriptions levels.  Huawei: $huLevel, GP: $gLevel")
        // Equal non-zero ranks favour Huawei, otherwise the higher rank wins. For example, Huawei
        // 2 and Google Play 2 picks Huawei, 0 and 3 picks Google Play, and 0 and 0 picks neither.
        val subscription = if (huLevel == gLevel && huLevel != 0) {
            huaweiSubscription
        } else if (huLevel > gLevel) {
            huaweiSubscription
        } else if (gLevel > huLevel) {
            googlePlaySubscription
        } else null
        // These are separate ifs, so onGooglePlaySubscribed and onGooglePlayProlongable can both
        // fire in one pass, while the default-licence and prolongable cases exclude each other.
        if (googlePlaySubscription != null && googlePlaySubscription.hasAnySubscription()) {
            subscriptionProlongation.onGooglePlaySubscribed()
        }
        if (shouldUseDefaultLicence()) {
            subscriptionProlongation.onDefaultLicence()
        }
        if (isGooglePlayProlongable()) {
            subscriptionProlongation.onGooglePlayProlongable()
        }
        if (isGooglePlayRenewalNeeded()) {
            subscriptionProlongation.onGooglePlayRenewalNeeded()
        }
        if (subscription != null && subscription.hasAnySubscription()) {
            logger?.info("use subscription")
            subscription.refreshSubscriptions()
            subscription.getExpiryTime()
            // Retention days extend the expiry: 3 days adds 259,200,000 ms.
            val prolongedExpiry = subscription.getExpiryTime() + TimeUnit.DAYS.toMillis(subscription.getRetentionDays().toLong())
            subscriptionProlongation.useSubscription(prolongedExpiry)
        } else {
            // Without a usable subscription, the fallbacks run in order: a renewable Huawei
            // source, then a renewable Google Play source, then the case where neither source is
            // in a market trial.
            if (huaweiSubscription != null && huaweiSubscription.isRenewable()) {
                logger?.info("use TRIAL licence for Huawei subscription")
                huaweiSubscription.refreshLicense()
            } else {
                if (googlePlaySubscription != null && googlePlaySubscription.isRenewable()) {
                    logger?.info("remove suscription for GooglePlay subscription")
                    googlePlaySubscription.refreshLicense()
                } else if ((googlePlaySubscription == null || !googlePlaySubscription.isMarketTrial()) && (huaweiSubscription == null || !huaweiSubscription.isMarketTrial())) {
                    // When neither source reports expiry, the licence is kept and the regular
                    // interval applies; an invalid stored licence only gets a log line.
                    if (!((huaweiSubscription?.isExpired() == true) || (googlePlaySubscription?.isExpired() == true))) {
                        val licenseInfo = licenseRepository.getLicenseInfo()
                        if (licenseInfo != null && !licenseInfo.isValid()) {
                            logger?.info("updateNoValidSubscriptionCheckTime - test")
                        }
                        licenseRepository.setLicensed()
                        scheduleNext(checkInterval)
                        return
                    }
                    // An expired Google Play source is marked as not found and resumed before the
                    // prolongation is recorded in analytics.
                    if (googlePlaySubscription?.isExpired() == true) {
                        logger?.info("prolongate subscription --- markSubscriptionNotFound")
                        subscriptionProlongation.markSubscriptionNotFound()
                        googlePlaySubscription.onResume()
                    }
                    analyticsWrapper.prolongationBecauseNotDetect()
                    licenseRepository.setLicensed()
                    scheduleNext(checkInterval)
                    return
                } else {
                    // A market trial on either source shortens the next check to the retry
                    // interval, then falls through to set the licence as valid.
                    checkInterval = RETRY_CHECK_INTERDAL_MILLISEC
                    logger?.info("error at detect subscriptions gp ${googlePlaySubscription?.isMarketTrial()}, huawei ${huaweiSubscription?.isMarketTrial()}")
                }
            }
        }
        licenseRepository.setLicensed()
        scheduleNext(checkInterval)
    }

    /**
     * The previous runnable is not cancelled here; only the reference to it is replaced.
     */
    private fun scheduleNext(delayMillis: Long) {
        val obj = this
        val newPendingCheck = Runnable { obj.checkSubscriptionAsync() }
        pendingCheck = newPendingCheck
        LibCore.postMainDelayed(newPendingCheck, delayMillis)
    }

    private fun checkSubscriptionAsync() {
        GlobalScope.launch { checkSubscriptions() }
    }

    companion object {
        /**
         * The regular interval is 900,000 ms (15 minutes) and the retry interval is 10,000 ms;
         * both are vars and can be changed at runtime.
         */
        var REGULAR_CHECK_INTERVAL_MILLISEC: Long = 15 * 60 * 1000L
        var RETRY_CHECK_INTERDAL_MILLISEC: Long = 10 * 1000L
        var logger: Logger? = null
    }

    /**
     * Google Play has a subscription and a prolongation is pending but not yet done.
     */
    private fun isGooglePlayProlongable(): Boolean {
        return googlePlaySubscription != null && googlePlaySubscription.hasAnySubscription() &&
                subscriptionProlongation.isProlongationPending() && !subscriptionProlongation.isProlongationDone()
    }

    /**
     * A Huawei renewal is due, no prolongation is pending, and Google Play has no subscription.
     */
    private fun isGooglePlayRenewalNeeded(): Boolean {
        return subscriptionProlongation.isHuaweiRenewalDue() && !subscriptionProlongation.isProlongationPending() &&
                googlePlaySubscription != null && !googlePlaySubscription.hasAnySubscription()
    }

    /**
     * Google Play has no subscription while the prolongation is both pending and done.
     */
    private fun shouldUseDefaultLicence(): Boolean {
        return googlePlaySubscription != null && !googlePlaySubscription.hasAnySubscription() &&
                subscriptionProlongation.isProlongationPending() && subscriptionProlongation.isProlongationDone()
    }
}
