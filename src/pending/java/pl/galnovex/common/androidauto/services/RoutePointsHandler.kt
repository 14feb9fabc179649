package pl.galnovex.common.androidauto.services

import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.jni.route.RoutePoints

/**
 * Receives [RoutePoints] and continues the session start on the main loop.
 *
 * @param skipToLanding Whether the landing screen may be shown directly.
 * @param session The session instance for callback.
 * @param shouldNavigateAfter Navigation flag passed to bringToLandingScreen/splashScreen.
 */
internal class RoutePointsHandler(
    private val skipToLanding: Boolean,
    private val session: AutoMapaCarAppSession,
    private val shouldNavigateAfter: Boolean,
) : (RoutePoints) -> Unit {

    /**
     * May be called on any thread; the work is posted so session methods run on the main loop.
     */
    override fun invoke(routePoints: RoutePoints) {
        GpsStateAwareApplication.mainloopHandler.post {
            applyRouteStart(skipToLanding, session, shouldNavigateAfter, routePoints)
        }
    }

    companion object {
        private fun applyRouteStart(
            skipToLanding: Boolean,
            session: AutoMapaCarAppSession,
            shouldNavigateAfter: Boolean,
            routePoints: RoutePoints
        ) = when {
            // When requested and allowed by the session, move straight to landing.
            skipToLanding && session.disposable() -> session.bringToLandingScreen(shouldNavigateAfter)

            else -> {
                // Reached only when the landing shortcut is not taken.
                val scaleUseCase = session.changeScaleUseCase
                // Short-circuit: setMapScale runs only if startFiveMinuteTicker returns true.
                val hasChangeScale =
                    scaleUseCase.startFiveMinuteTicker() && scaleUseCase.setMapScale()
                // Splash if any condition holds; landing only when none does, including a null end
                // point.
                val needsSplash = hasChangeScale || scaleUseCase.isRouteCalculateInProgress() || scaleUseCase.isRouteCalculationPossible() || !routePoints.end.isGeoPointNull() || session.isRecentlyStarted()
                if (needsSplash) {
                    session.splashScreen(shouldNavigateAfter = shouldNavigateAfter)
                } else {
                    session.bringToLandingScreen(shouldNavigateAfter)
                }
            }
        }
    }
}
