/*
 * Picks the first screen once: user data entry if it is incomplete, map installation on a first
 * run, otherwise nothing. attach must be called before navigate.
 */
package pl.galnovex.common.configuration.firstrun

import android.content.Intent
import unnamed.FirstRunNavigator
import unnamed.PreferenceStore4
import unnamed.SearchNavigator
import unnamed.UserData

class FirstRunNavigatorImpl(
    private val userData: UserData,
    private val sharedPrefSynchronizedWrapper: PreferenceStore4
) : FirstRunNavigator {

    /**
     * This is evaluated once, so later changes to the user data or the preference do not change
     * the result. Incomplete user data wins over a first run.
     */
    private val firstRunState = lazy {
        when {
            !userData.isCompleted() -> FirstRunState.USER_DATA
            isFirstRun() -> FirstRunState.INSTALL_MAP
            else -> FirstRunState.SPLASH
        }
    }

    private fun getFirstRunState(): FirstRunState = firstRunState.value

    override fun navigate(intent: Intent) {
        when (getFirstRunState()) {
            FirstRunState.USER_DATA -> applicationNavigator.openUserData(intent)
            FirstRunState.INSTALL_MAP -> applicationNavigator.openInstallMap(intent)
            FirstRunState.SPLASH -> Unit
        }
    }

    /**
     * True whenever the first-run flow leads to the user data or map installation screen.
     */
    override val endRunning: Boolean
        get() = getFirstRunState() != FirstRunState.SPLASH

    private lateinit var applicationNavigator: SearchNavigator

    override fun attach(applicationNavigator: SearchNavigator) {
        this.applicationNavigator = applicationNavigator
    }

    /**
     * A missing "amWelcomeScreen" value counts as false, which makes this a first run.
     */
    private fun isFirstRun() = !sharedPrefSynchronizedWrapper.getPreferences()
        .getBoolean("amWelcomeScreen", false)
}
