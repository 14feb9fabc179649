/*
 * Loads a route's path into the native router and starts a route calculation, on an exclusive
 * executor. It converts the route model to section-accept settings and polls the native side until
 * route changes are allowed. It then sets the route parameters and loads the path points directly.
 * Only if loading succeeds does it mark the route loaded and calculate.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.route.SectionAccept

class RouteLoadTask(val routeModel: RouteModel,
                    val routeTestModel: RouteTestModel2) : AbstractNativeTask() {
    companion object {
        private val logger: Logger4? = null
    }

    /**
     * Set only when point loading succeeds; it stays false after a timeout or a failed load.
     */
    private var routeLoaded = false

    fun getRouteLoaded(): Boolean {
        return routeLoaded
    }

    override fun getExecutorType(): EventBus2.ExecutorType {
        return EventBus2.ExecutorType.EXCLUSIVE
    }

    override fun runInNativeThread() {
        val sectionAccept: SectionAccept = routeModel.toSectionAccept()

        val startSeconds = routeTestModel.startSeconds

        // Deadline for polling; with checks about 100 ms apart, that gives roughly 50 attempts.
        val waitLimit = System.currentTimeMillis() + 5000

        // Poll for up to 5 seconds until the native side allows route modification
        var allowCalculate: Boolean = AmRoute.allowModifyRoute()
        while (!allowCalculate && System.currentTimeMillis() < waitLimit) {
            logger?.info("routegen wait for allowCalculate")
            allowCalculate = AmRoute.allowModifyRoute()

            // runBlocking holds the native thread for the whole delay between checks.
            runBlocking {
                delay(100)
            }
        }

        // After a timeout nothing is sent to the native side.
        if (!allowCalculate) {
            logger?.info("routegen too long wait for allowCalculate")
            return
        }

        AmRoute.setRouteParameters(sectionAccept, startSeconds)

        val points = false

        val directCount = AmRoute.directRoadLoadPoints(routeModel.atmPath, points)

        // The calculation uses the same start seconds and section settings that were passed to
        // setRouteParameters.
        if (directCount) {
            routeLoaded = true

            AmRoute.calculateRoute(
                    startSeconds,
                    sectionAccept,
                    false)
        }
    }
}
