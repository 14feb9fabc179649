package unnamed;

/** An implementation of [SupportOpenHelper.Factory] that creates an [AutoCloseOpenHelper]. */
public final class AutoCloseOpenHelperFactory implements SupportOpenHelper.Factory {

    public final SupportOpenHelper.Factory delegate;
    public final IdleDatabaseCloser autoCloser;

    public AutoCloseOpenHelperFactory(SupportOpenHelper.Factory delegate, IdleDatabaseCloser autoCloser) {

        Preconditions6.checkNotNullParameter(delegate, "delegate");
        Preconditions6.checkNotNullParameter(autoCloser, "autoCloser");
        this.delegate = delegate;
        this.autoCloser = autoCloser;
    }

    /**
     * Every helper from this factory wraps the delegate's helper with the same IdleDatabaseCloser
     * instance.
     */
    @Override
    public AutoCloseOpenHelper create(SupportOpenHelper.Configuration configuration) {

        Preconditions6.checkNotNullParameter(configuration, "configuration");
        return new AutoCloseOpenHelper(delegate.create(configuration), autoCloser);
    }
}
