package unnamed;

public final class TurnDownMusicComponentFactory implements ObjectProvider<TurnDownMusicComponent> {
    /**
     * Builds through ComponentFactory5 and passes the result to Providers.of.
     */
    public static TurnDownMusicComponent create(TurnDownMusicSetting turnDownMusicSetting) {
        return Providers.of(ComponentFactory5.createTurnDownMusicComponent(turnDownMusicSetting));
    }
}
