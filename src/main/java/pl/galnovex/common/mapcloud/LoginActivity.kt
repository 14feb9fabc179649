/*
 * Hosts LoginFragment in a single container and themes the window and system bars around it.
 * onCreate works in a fixed order: edge-to-edge on API 35+, Dagger injection, theme, base setup,
 * bar colors, then the layout. The fragment is added only on a fresh start, with the device model
 * and manufacturer added to the intent it receives. The car app check pairs a delegate pause in
 * onCreate with a resume in onDestroy.
 */
package pl.galnovex.common.mapcloud

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import pl.galnovex.automapa.R
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService
import pl.galnovex.common.util.activity.BaseAppCompatActivity
import pl.galnovex.core.theme.Theme
import pl.galnovex.core.theme.ThemeManager
import pl.galnovex.core.theme.ThemeApplier
import unnamed.AppSettings3
import unnamed.EdgeToEdgeHelper
import unnamed.LoginFragment
import unnamed.Logger4
import unnamed.DeliveryStateHolder
import unnamed.PreferenceStore4
import dagger.android.AndroidInjection
import unnamed.WindowThemer

/**
 * Login activity
 */
class LoginActivity : BaseAppCompatActivity(), LoginFragment.LoginHost {

    @Inject
    internal lateinit var mapCloudRepository: DeliveryStateHolder

    @Inject
    internal lateinit var appSettings: AppSettings3

    @Inject
    internal lateinit var preferenceStore: PreferenceStore4

    @Inject
    internal lateinit var themeRepository: ThemeManager

    @Inject
    internal lateinit var themedActivityDelegate: ThemeApplier

    /**
     * super.onCreate is not called directly here, so the lint check for it is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowThemer.INSTANCE.applyEdgeToEdge(window)
        }
        // This must come before themedActivityDelegate and themeRepository are used, because those
        // lateinit fields are empty until injection.
        AndroidInjection.inject(this)
        themedActivityDelegate.applyCurrentTheme()
        setupActivityWithFlag(savedInstanceState, false)
        applyNavigationBarTheme()

        setContentView(R.layout.activity_general_fragment_container)
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {

            val fragmentManager = supportFragmentManager
            fragmentManager.beginTransaction().apply {
                // The device extras are merged into the activity intent before that intent is
                // handed to LoginFragment.newInstance.
                intent.putExtras(deviceArguments)
                add(R.id.fragment_container, LoginFragment.newInstance(intent), LoginFragment.fragmentName())
                commit()
            }
        }

        if (AutoMapaCarAppService.isCarAppActive()) {
            notifyDelegatePause()
        }
    }

    override fun onDestroy() {
        if (AutoMapaCarAppService.isCarAppActive()) {
            notifyDelegateResume()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Below API O a fixed bar color is set, while later versions reapply the current theme,
        // here with false where applyNavigationBarTheme passes true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            window.navigationBarColor = -13411932
        } else {
            themeRepository.theme?.let { theme ->
                WindowThemer.INSTANCE.applyTheme(window, theme, false)
            }
        }
    }

    override fun getPrimaryText() = null

    override fun getSecondaryText() = "MapCloud Login"

    fun applyNavigationBarTheme() {
        EdgeToEdgeHelper.INSTANCE.applyStatusBarColor(this, -13411932)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            window.navigationBarColor = -13411932
        } else {
            // With no current theme, the navigation bar color is chosen by night mode instead.
            themeRepository.theme?.let { theme ->
                WindowThemer.INSTANCE.applyTheme(window, theme, true)
            } ?: run {
                EdgeToEdgeHelper.INSTANCE.applyNavigationBarColor(
                    this,
                    if (isNightMode()) -15066598 else -592138
                )
            }
        }
    }

    /**
     * A null theme gives false, so the day color is used in the fallback.
     */
    override fun isNightMode(): Boolean = themedActivityDelegate.themeManager.theme?.id() === Theme.ThemeId.NIGHT

    override fun onLoginClosed() {
        finish()
        logger?.info("er4714: loginactivity onDone")
    }

    override fun isOpen(): Boolean {
        return false
    }

    override fun shouldCheckMap(): Boolean {
        return false
    }

    override fun onBackPressed() {
        mapCloudRepository.pulse()
        // The non-null cast requires the fragment added under this tag to be present. Default back
        // handling runs only when the fragment returns true.
        val fragment = supportFragmentManager.findFragmentByTag(LoginFragment.fragmentName()) as LoginFragment
        if (fragment.onBackPressed()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    /**
     * Builds a new Bundle on each access, holding only the model and manufacturer strings.
     */
    val deviceArguments: Bundle
        get() {
            val arguments = Bundle()
            arguments.putString("intent_extra_model", Build.MODEL)
            arguments.putString("intent_extra_manufacturer", Build.MANUFACTURER)
            return arguments
        }

    companion object {
        @JvmField
        val logger: Logger4? = null
    }
}
