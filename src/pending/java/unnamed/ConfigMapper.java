/*
 * Supplies AppHelper's no-op listener and throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConfigMapper implements Provider2<OnStringResult> {

    public static OnStringResult load() {
        return Preconditions.checkNotNullFromProvides(AppHelper.createNoOpListener());
    }
}
