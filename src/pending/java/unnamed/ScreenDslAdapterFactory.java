/*
 * Builds a ScreenDslAdapter through ComponentFactory8 from the host, thickness item and theme view
 * model, throwing NullPointerException on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ScreenDslAdapterFactory implements ObjectProvider<ScreenDslAdapter> {
    public static ScreenDslAdapter create(ScreenHost host, RoadOutlineThicknessItem thicknessItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createScreenDslAdapter(host, thicknessItem, themeViewModel));
    }
}
