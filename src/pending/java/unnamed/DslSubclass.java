package unnamed;

/**
 * Adds nothing to BaseCommand. All three dependencies go straight to the base constructor.
 */
public class DslSubclass extends BaseCommand {
    public DslSubclass(LifecycleHost lifecycleHost, SoundMessagesPresenter soundMessagesPresenter, ThemeViewModel themeViewModel) {
        super(lifecycleHost, soundMessagesPresenter, themeViewModel);
    }
}
