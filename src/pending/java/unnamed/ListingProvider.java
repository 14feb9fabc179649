/*
 * Supplies the listing model built by ComponentFactory5 from the express road setting; a null
 * result fails in checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ListingProvider implements ObjectProvider<ListingModel> {
    public static ListingModel provideListing(ExpressRoadSetting setting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createListingModel(setting));
    }
}
