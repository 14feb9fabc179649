package pl.galnovex.common.jni.poi;

/**
 * Filtering offered on a page of address search results.
 */
public class AddressFilteringOption {

    public final Page page;
    public final boolean enabled;

    public AddressFilteringOption(Page page, boolean enabled) {
        this.page = page;
        this.enabled = enabled;
    }
}
