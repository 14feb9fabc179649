package unnamed;

import dagger.internal.Preconditions;

public final class ErrorChannelProvider implements ObjectProvider<ErrorChannel> {
    public static ErrorChannel create() {
        // Creates the error channel through FeatureFactory and returns it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createErrorChannel());
    }

    /**
     * Every call goes through FeatureFactory.createTzbDefault and then Preconditions.checkNotNullFromProvides.
     */
    public static ErrorChannel get() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createTzbDefault());
    }
}
