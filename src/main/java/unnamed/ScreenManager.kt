/*
 * Dims and restores the map screen through one-second value animations whose values go to a weakly
 * held listener. lockScreen2 posts an eligibility check to the GUI executor, and if shouldAutoLock
 * passes, lockScreen3 fades to dark on the main thread; unlockScreen2 fades back only while
 * darkened and the map activity is visible. The darkened flag is set when the dark animation
 * starts and cleared when the restore animation starts. setListener must run before any animation
 * or callback, because the listener field is lateinit.
 */
package unnamed

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.map.ui.MapActivity

internal class ScreenManager(
    private val sharedPrefSynchronizedWrapper: PreferenceStore4,
    private val autoMapaWrapper: AutoMapaWrapper,
    private val pipRepository: PipRepository
) : ScreenLock {
    private lateinit var listener: WeakReference<MapEventListener>
    private var darkened: Boolean = false
    /**
     * Only the latest animator is kept; animateBrightness ends a running one before replacing it.
     */
    private var animator: ValueAnimator? = null

    override fun lockScreen2() {
        EventBus2.getInstance().execute({ lockIfEligible(this@ScreenManager) }, EventBus2.ExecutorType.GUI)
    }

    override fun unlockScreen2() {
        if (!isDarkenedOnMap()) return
        LOG?.info("ScreenManage - Unlock")
        FirebaseCrashlytics.getInstance().log("screen darkned off")
        // Runs from 1 to 0, the reverse of fadeToDark, and clears the darkened state as soon as it
        // starts.
        animateBrightness(1f, 0f, { brightenStatic(this) }, null)
    }

    fun animateBrightness(from: Float, to: Float, start: Runnable?, end: Runnable?) {
        // end() jumps the old animator to its final value and runs its end runnable, so an
        // interrupted fade to dark still calls restoreScreen.
        cancelAnimation()
        animator =
            ValueAnimator.ofFloat(from, to).setDuration(TimeUnit.SECONDS.toMillis(1))
        animator?.interpolator = DimInterpolator()
        animator?.addUpdateListener {
            dispatchAnimationValue(this@ScreenManager, it)
        }
        startAnimation(start, end)
    }

    fun cancelAnimation() {
        animator?.apply {
            if (isRunning) {
                end()
            }
        }
    }

    private fun dispatchAnimationValue(manager: ScreenManager, updatedAnimation: ValueAnimator) {
        // Passes the absolute animated value, so any negative interpolator output reaches
        // onTiltChanged as positive.
        manager.listener.get()?.onTiltChanged(kotlin.math.abs(updatedAnimation.animatedValue as Float))
    }

    fun setListener(mapScreenManagerListener: MapEventListener) {
        listener = WeakReference(mapScreenManagerListener)
    }

    fun isDarkenedOnMap() = darkened && MapActivity.isActivityVisible()

    fun startAnimation(onStart: Runnable?, onEnd: Runnable?) {
        // Each call adds another listener; animateBrightness creates a fresh animator first, so on
        // that path each animator carries just one.
        animator?.addListener(ScreenAnimatorListener(onStart, onEnd))
        animator?.start()
    }

    fun restoreScreen() {
        listener.get()?.onMapLoaded()
        listener.get()?.onZoomChanged(0f)
    }

    internal class ScreenAnimatorListener(
        private val onStart: Runnable?,
        private val onEnd: Runnable?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.run()
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            onStart?.run()
        }
    }

    fun lockScreen3() {
        LOG?.info("ScreenManager - Lock")
        FirebaseCrashlytics.getInstance().log("screen darkned on")
        LibCore.runOnMain({ fadeToDark(this) })
    }

    fun onScreenDarkened() {
        darkened = true
        listener.get()?.onCameraMoveStarted()
        listener.get()?.onCameraIdle()
    }

    fun onScreenRestored() {
        darkened = false
        listener.get()?.onCameraMoveCanceled()
        listener.get()?.onMapClick()
        listener.get()?.onZoomChanged(-1f)
    }

    // Checks whether the screen may be darkened automatically.
    fun shouldAutoLock(): Boolean {
        if (darkened) return false
        if (pipRepository.getPipState() != PipRepository.PipState.DISABLED) return false
        // Sleep mode must be enabled in preferences, and a missing key counts as disabled.
        if (!sharedPrefSynchronizedWrapper.getPreferences().getBoolean("amOptionSleepMode", false)) {
            return false
        }
        if (!autoMapaWrapper.isUserNavigating()) return false
        // A level of 99.5 returns false here; only 100 or more passes.
        if (autoMapaWrapper.getLevel() < 100f) return false
        // A null activity state also fails this check.
        if (AppStateHolder.getInstance().isActive() != true) return false
        // Passes when either the GPS device is on or data replay is active.
        if (!GpsStateAwareApplication.isGpsDeviceTurnedOn() && !autoMapaWrapper.isDataReplayActive()) return false
        return true
    }

    companion object {
        val LOG : Logger4? = null

        private fun lockIfEligible(manager: ScreenManager) {
            if (manager.shouldAutoLock()) {
                manager.lockScreen3()
            }
        }

        private fun fadeToDark(manager: ScreenManager) {
            // Fades from 0 to 1, marks the screen darkened at the start and calls restoreScreen
            // when the animation ends.
            manager.animateBrightness(0f, 1f, { darkenStatic(manager) }, {
                restoreScreenStatic(manager)
            })
        }

        private fun restoreScreenStatic(manager: ScreenManager) {
            manager.restoreScreen()
        }

        private fun darkenStatic(manager: ScreenManager) {
            manager.onScreenDarkened()
        }

        private fun brightenStatic(manager: ScreenManager) {
            manager.onScreenRestored()
        }
    }
}
