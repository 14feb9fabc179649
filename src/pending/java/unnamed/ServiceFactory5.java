/*
 * Creates a DefaultLayerView from the three inputs and passes the result through
 * ProvidesChecks.requireProvided.
 */
package unnamed;

public final class ServiceFactory5 implements ObjectProvider<DefaultLayerView> {
    public static DefaultLayerView create(ViewOwner viewOwner, SpeedExceedItem speedExceedItem, ThemeViewModel themeViewModel) {
        return ProvidesChecks.requireProvided(ComponentFactory8.createUseCase12(viewOwner, speedExceedItem, themeViewModel));
    }
}
