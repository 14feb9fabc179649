package unnamed;

import dagger.internal.Preconditions;

public final class FetchMapper implements ObjectProvider<ExtendedItem> {

    /**
     * The ViewModelFactories3 result is passed through Preconditions.checkNotNullFromProvides before being
     * returned.
     */
    public static ExtendedItem create(FetchOwner fetchOwner, FetchOptions fetchOptions, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories3.create(fetchOwner, fetchOptions, themeViewModel));
    }
}
