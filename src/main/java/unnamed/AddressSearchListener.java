/*
 * Callback for address searches: it reports a result count and receives each search result along
 * with a boolean flag.
 */
package unnamed;

import pl.galnovex.common.address.AddressModel;
import pl.galnovex.common.address.AddressSearchResult;

public interface AddressSearchListener<T extends AddressModel> {
    int getResultCount();

    void onResult(AddressSearchResult<T> addressSearchResult, boolean z);
}
