/*
 * Tracks the picture-in-picture lifecycle as a DISABLED, ENTERING or ENABLED value held in a
 * BehaviorSubject that starts at DISABLED, so each new observer immediately receives the latest
 * state. Enabling schedules the native nav point margins for 3D and 2D from dimension resources,
 * reports to analytics, starts the periodic analytics timer and then publishes ENABLED. Disabling
 * stops the timer, reports to analytics and publishes DISABLED. enterPip only publishes ENTERING,
 * and getPipState reads the current value synchronously.
 */
package pl.galnovex.common.map.ui.mvvm.pip.data

import java.util.concurrent.TimeUnit

import pl.galnovex.automapa.R
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository.PipState
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor

import unnamed.MapSettings
import unnamed.AnalyticsWrapper
import unnamed.ProviderRegistry
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import unnamed.ResourceAccessor

internal class PipRepositoryImpl(
    private val config: Config
) : PipRepository {

    private val stateSubject: BehaviorSubject<PipState> = BehaviorSubject.createDefault(PipState.DISABLED)

    // Five-minute timer reporting to analytics, subscribed while picture-in-picture mode is enabled
    private var timer = Observable
        .interval(5L, TimeUnit.MINUTES)
        .subscribeOn(config.appSchedulers.getSecondaryProvider())
        .observeOn(config.appSchedulers.getSecondaryProvider())
        .doOnNext { config.analyticsWrapper.pictureInPictureEnabledFiveMinuteTick() }

    /**
     * Handle of the running timer subscription; it is null until the first enable and still holds
     * the disposed handle after a disable.
     */
    private var disposable: Disposable? = null

    override fun observePipState(): Observable<PipState> = stateSubject

    override suspend fun pictureInPictureModeDisabled() {
        disposeTimer()
        config.analyticsWrapper.onPictureInPictureDisabled()
        stateSubject.onNext(PipState.DISABLED)
    }

    override suspend fun pictureInPictureModeEnabled() {
        config.simpleNativeTaskExecutor.scheduleAsNativeTask({
            config.amSettingsWrapper.setPredefinedNavPointMarginForPipMode3d(
                config.resourceProvider.getDimension(R.dimen.navigation_nav_point_margin_pip_3d)
            )

            config.amSettingsWrapper.setPredefinedNavPointMarginForPipMode2d(
                config.resourceProvider.getDimension(R.dimen.navigation_nav_point_margin_pip_2d)
            )
        })
        config.analyticsWrapper.onPictureInPictureEnabled()
        subscribeTimer()
        stateSubject.onNext(PipState.ENABLED)
    }

    override suspend fun enterPip() {
        stateSubject.onNext(PipState.ENTERING)
    }

    /**
     * The subject was created with a default value, so it holds a state from construction onward.
     */
    override fun getPipState(): PipState = stateSubject.value!!

    private suspend fun subscribeTimer() {
        // Disposing any earlier subscription first keeps a repeated enable from running two timers
        // at once; because interval starts counting on subscribe, the first tick comes five
        // minutes after the latest enable.
        disposeTimer()
        disposable = timer.subscribe()
    }

    private fun disposeTimer() {
        disposable?.dispose()
    }

    internal data class Config(
        val resourceProvider: ResourceAccessor,
        val amSettingsWrapper: MapSettings,
        val simpleNativeTaskExecutor: SimpleNativeTaskExecutor,
        val analyticsWrapper: AnalyticsWrapper,
        val appSchedulers: ProviderRegistry
    )
}
