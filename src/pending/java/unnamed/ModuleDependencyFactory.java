package unnamed;

import dagger.internal.Preconditions;

public final class ModuleDependencyFactory implements ObjectProvider<ModuleDependency> {

    /**
     * Static entry point; delegates creation to FeatureFactory and Preconditions.checkNotNullFromProvides.
     */
    public static ModuleDependency create() {
        return Preconditions.checkNotNullFromProvides(
                FeatureFactory.createModuleDependency()
        );
    }

}
