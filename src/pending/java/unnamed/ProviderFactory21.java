/*
 * Static Dagger provider that builds a CustomEditText through ContextModule and fails through
 * Preconditions if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory21 implements Provider2<CustomEditText> {
    public static CustomEditText provideEditText(EditTextConfig config, EditTextStyle style, EditTextListener listener, EditTextValidator validator) {
        return Preconditions.checkNotNullFromProvides(ContextModule.provideEditText(config, style, listener, validator));
    }
}
