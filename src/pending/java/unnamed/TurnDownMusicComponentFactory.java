/*
 * Provider factory whose static create builds a TurnDownMusicComponent from a setting; Dagger's
 * check throws rather than return a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TurnDownMusicComponentFactory implements ObjectProvider<TurnDownMusicComponent> {
    /**
     * Builds through ComponentFactory5 and passes the result to Preconditions.checkNotNullFromProvides.
     */
    public static TurnDownMusicComponent create(TurnDownMusicSetting turnDownMusicSetting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createTurnDownMusicComponent(turnDownMusicSetting));
    }
}
