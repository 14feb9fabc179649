package unnamed;

public final class ReadyStateFactory implements Apq<ReadyState> {
    public static ReadyState provideStartupReadyState() {
        // Each call delegates creation of the startup ready state to FeatureFactory.
        return Qmu.instanceof__3(FeatureFactory.createReadyState());
    }
}
