package unnamed;

public final class ProcessorFactory implements InstanceProvider<Processor> {
    public static Processor createDefault(AppSchedulers appSchedulers, ResourceProvider resourceProvider, RoadSecondClassSpeedSetting speedSetting) {
        // Creates a new processor on every call and returns it through Wrappers.wrap.
        return Wrappers.wrap(ProviderHelper.createProcessor(appSchedulers, resourceProvider, speedSetting));
    }
}
