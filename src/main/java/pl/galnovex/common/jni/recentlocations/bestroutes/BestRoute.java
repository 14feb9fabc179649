package pl.galnovex.common.jni.recentlocations.bestroutes;

/**
 * One of the engine's best routes to a common destination, as the two lines of its row.
 */
public class BestRoute {

    private final String firstLine;
    private final String secondLine;

    public BestRoute(String firstLine, String secondLine) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }
}
