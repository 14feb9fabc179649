/*
 * Returns the module's getResult value, throwing NullPointerException through Dagger's check when
 * it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultFactoryProvider implements ObjectProvider<ComponentScope.Result> {
    public static ComponentScope.Result create(ResultModule fragment) {
        return Preconditions.checkNotNullFromProvides(fragment.getResult());
    }
}
