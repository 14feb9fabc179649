package pl.galnovex.common.jni.recentlocations.bestroutes;

/**
 * The engine's answer to RecentLocations.getBestRoutesInfo: the destination's name for the dialog
 * title and up to three best routes to it; only the first getTotalNumberOfAvailableBestRoutes()
 * of them are set.
 */
public class BestRoutesInfo {

    private final String bestRoutesDialogTitle;
    private final int totalNumberOfAvailableBestRoutes;
    private final BestRoute firstBestRoute;
    private final BestRoute secondBestRoute;
    private final BestRoute thirdBestRoute;

    public BestRoutesInfo(String bestRoutesDialogTitle, int totalNumberOfAvailableBestRoutes, BestRoute firstBestRoute,
            BestRoute secondBestRoute, BestRoute thirdBestRoute) {
        this.bestRoutesDialogTitle = bestRoutesDialogTitle;
        this.totalNumberOfAvailableBestRoutes = totalNumberOfAvailableBestRoutes;
        this.firstBestRoute = firstBestRoute;
        this.secondBestRoute = secondBestRoute;
        this.thirdBestRoute = thirdBestRoute;
    }

    public String getBestRoutesDialogTitle() {
        return bestRoutesDialogTitle;
    }

    public int getTotalNumberOfAvailableBestRoutes() {
        return totalNumberOfAvailableBestRoutes;
    }

    public BestRoute getFirstBestRoute() {
        return firstBestRoute;
    }

    public BestRoute getSecondBestRoute() {
        return secondBestRoute;
    }

    public BestRoute getThirdBestRoute() {
        return thirdBestRoute;
    }
}
