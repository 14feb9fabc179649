package unnamed;

public final class MapDataSourceFactory implements Apq<NativeTaskRunner> {
    public static NativeTaskRunner createDataSource() {
        // Holds no state; each call goes back to FeatureFactory.
        return Qmu.instanceof__3(FeatureFactory.provideNativeTaskRunner());
    }
}
