package unnamed;

/**
 * BrandResourcesWrapper over the application's strings, with the brand placeholders filled in.
 */
public final class DefaultBrandResources implements BrandResourcesWrapper {
    @Override
    public String getString(int resId) {
        return AppResources.getString(resId);
    }
}
