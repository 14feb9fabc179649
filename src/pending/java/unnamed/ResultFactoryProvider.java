package unnamed;

public final class ResultFactoryProvider implements ObjectProvider<ComponentScope.Result> {
    public static ComponentScope.Result create(ResultModule fragment) {
        return Providers.wrap(fragment.getResult());
    }
}
