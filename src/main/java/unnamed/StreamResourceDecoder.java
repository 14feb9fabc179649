/*
 * Creates SettingsParams from both inputs through ComponentFactory5; checkNotNullFromProvides
 * throws NullPointerException if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class StreamResourceDecoder implements ObjectProvider<SettingsParams> {

    public static SettingsParams decode(PreferenceStore4 println, ResourceAccessor classMapping) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSettingsParams(println, classMapping));
    }
}
