package unnamed;

public final class SessionProvider implements Provider2<Session> {
    /**
     * The built session passes the provides null check before return.
     */
    public static Session create(Context4 context, Settings2 settings2, ThemeViewModel themeViewModel){
            return ProvidesPreconditions.checkNotNullFromProvides(Builder.createSession(context, settings2, themeViewModel));
    }

}
