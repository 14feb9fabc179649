/*
 * A provider factory whose static create returns BpkResolver.createCsd's result for the given
 * arguments and throws NullPointerException if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CsdFactory implements ObjectProvider<RawProvider> {

    public static RawProvider create(PreferenceStore4 screens, ResourceAccessor instanceId) {
        return Preconditions.checkNotNullFromProvides(BpkResolver.createCsd(screens, instanceId));
    }

}
