package unnamed;

public final class FetchMapper implements ObjectProvider<ExtendedItem> {

    /**
     * The ViewModelFactories3 result is passed through Providers.checkNotNull before being
     * returned.
     */
    public static ExtendedItem create(FetchOwner fetchOwner, FetchOptions fetchOptions, ThemeViewModel themeViewModel) {
        return Providers.checkNotNull(ViewModelFactories3.create(fetchOwner, fetchOptions, themeViewModel));
    }
}
