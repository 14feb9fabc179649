package unnamed;

public final class SessionFactory2 implements ObjectProvider<CompositeDisposable> {
    public static CompositeDisposable create1() {
        return Providers.wrap(FeatureFactory.createCompositeDisposable());
    }
}
