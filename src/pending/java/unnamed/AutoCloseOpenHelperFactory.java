/*
 * Wraps another factory so that every helper it creates is an AutoCloseOpenHelper sharing one
 * IdleDatabaseCloser.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** An implementation of [SupportOpenHelper.Factory] that creates an [AutoCloseOpenHelper]. */
public final class AutoCloseOpenHelperFactory implements SupportOpenHelper.Factory {

    public final SupportOpenHelper.Factory delegate;
    public final IdleDatabaseCloser autoCloser;

    public AutoCloseOpenHelperFactory(SupportOpenHelper.Factory delegate, IdleDatabaseCloser autoCloser) {

        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(autoCloser, "autoCloser");
        this.delegate = delegate;
        this.autoCloser = autoCloser;
    }

    @Override
    public AutoCloseOpenHelper create(SupportOpenHelper.Configuration configuration) {

        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The delegate builds the real helper from the same configuration first, and each wrapper
        // it returns gets the same autoCloser instance.
        return new AutoCloseOpenHelper(delegate.create(configuration), autoCloser);
    }
}
