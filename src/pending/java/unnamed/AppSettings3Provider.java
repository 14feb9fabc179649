package unnamed;

public final class AppSettings3Provider implements Provider2<AppSettings3> {
    /**
     * Static factory; the AppHelper settings go through Wrappers.wrap.
     */
    public static AppSettings3 provide() {
        return Wrappers.wrap(AppHelper.createAppSettings());
    }
}
