/*
 * Dagger provider helper that returns ComponentFactory5.provide(source) and throws if that returns
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ValueMapper2 implements ObjectProvider<ProvidedComponent> {
    public static ProvidedComponent map(ComponentSource source) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provide(source));
    }
}
