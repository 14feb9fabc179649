/*
 * Tracks how the map's navigation point is shown and applies each change to the native map. Each
 * public method first publishes the new appearance to a BehaviorSubject, then schedules the native
 * call through SimpleNativeTaskExecutor. Observers can therefore see the new value before the
 * native map has changed.
 */
package pl.galnovex.common.map.ui.mvvm.navigationpoint

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.map.rendering.MapRenderingStrategy
import pl.galnovex.common.util.ScreenUtil
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor

class NavigationPointRepository {

    enum class NavigationPointAppearance {
        UNKNOWN,
        SMALL_BALLOON,
        BALLOON,
        HIDDEN
    }

    /**
     * A BehaviorSubject replays its latest value, so each new subscriber gets the current
     * appearance at once.
     */
    private val appearance: BehaviorSubject<NavigationPointAppearance> = BehaviorSubject.create()

    init {
        // Seeded with UNKNOWN so subscribers get a value before any show or hide call.
        appearance.onNext(NavigationPointAppearance.UNKNOWN)
    }

    fun observeAppearance(): Observable<NavigationPointAppearance> {
        // hide() exposes the stream as a plain Observable, so callers cannot push values into the
        // subject.
        return appearance.hide()
    }

    fun showNavigationPointAsSmallBalloon() {
        appearance.onNext(NavigationPointAppearance.SMALL_BALLOON)

        SimpleNativeTaskExecutor.scheduleAsDirtyTask({
            // The second argument is scaled from screen density: at density 2.0 it is 2.0 × 0.665
            // = 1.33, against 2.0 for the full balloon.
            GpsStateAwareApplication.getAutoMapa().showNavigationPointAsBalloon(0, ScreenUtil.getDensity() * 0.665f)
        })
    }

    fun showNavigationPointAsBalloon() {
        appearance.onNext(NavigationPointAppearance.BALLOON)

        SimpleNativeTaskExecutor.scheduleAsDirtyTask({
            GpsStateAwareApplication.getAutoMapa().showNavigationPointAsBalloon(0, ScreenUtil.getDensity())
        })
    }

    fun hideNavigationPoint() {
        appearance.onNext(NavigationPointAppearance.HIDDEN)

        SimpleNativeTaskExecutor.scheduleAsDirtyTask({
            GpsStateAwareApplication.getAutoMapa().hideNavigationPoint()
            // Rendering is requested straight after hiding.
            MapRenderingStrategy.RENDER_IMMEDIATELY.render(null, null)
        })
    }

}
