package unnamed;

public final class ModuleDependencyFactory implements ObjectProvider<ModuleDependency> {

    /**
     * Static entry point; delegates creation to FeatureFactory and Providers.of.
     */
    public static ModuleDependency create() {
        return Providers.of(
                FeatureFactory.createModuleDependency()
        );
    }

}
