package unnamed;

public final class MainDispatcherProvider implements ObjectProvider<MainController> {

    /**
     * Takes the main controller from FeatureFactory and passes it through Providers.wrap.
     */
    public static MainController provide() {
        return Providers.wrap(FeatureFactory.getMainController());
    }
}
