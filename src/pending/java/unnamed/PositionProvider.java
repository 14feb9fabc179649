package unnamed;

import dagger.internal.Preconditions;

public final class PositionProvider implements ObjectProvider<ThemedViewController> {
    public static ThemedViewController createInstance(
            ViewOwner owner,
            VisibleElementsModel model,
            ThemeViewModel factory) {

        // Builds the themed view controller from owner, model and factory, then wraps it with
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(
                ViewModelFactories3.createThemedViewController(
                        owner,
                        model,
                        factory));
    }

}
