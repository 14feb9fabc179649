package unnamed;

public class ContextualDrawer extends BaseThemedViewModel {

    public ContextualDrawer(Context4 context, DataRepository repository, ThemeViewModel themeViewModel) {
        // The repository goes before the context in the superclass call.
        super(repository, context, themeViewModel);
    }
}
