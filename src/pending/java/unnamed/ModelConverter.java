/*
 * Supplies a ProvidedModel from ComponentFactory5.provide and fails through Dagger's null check if
 * that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModelConverter implements ObjectProvider<ProvidedModel> {

    public static ProvidedModel provideModel(ExternalAnalyticsSetting setting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provide(setting));
    }
}
