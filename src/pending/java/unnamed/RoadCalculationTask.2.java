package unnamed;

import pl.galnovex.common.jni.AmRoute;

public class RoadCalculationTask extends ActionTask {
    public int roadId;

    public RoadCalculationTask(int roadId) {
        this.roadId = roadId;
    }

    @Override
    public void _applyStrategy(NativeStrategy strategy, StrategyHandler handler, StrategyCallback callback) {
        applyStrategy(strategy, handler, callback);
    }

    @Override
    public void runInNativeThread() {
        // Runs on the native thread. roadId is passed unchanged to the traffic road calculation.
        AmRoute.roadCalculateFromTraffic(roadId);
    }
}
