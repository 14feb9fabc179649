/*
 * Contract for a source that loads or finds items, returning TypedSource<Unit> handles, and that
 * observes a search query together with its options and a transformer.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public interface DataSource2 {
	TypedSource<Unit> loadItems(boolean forceLoadItems);
	TypedSource<Unit> findItems(String target);
	QueryHandle observeQuery(String query, List<CameraId> backpack, SearchActionSupplier updateSearchActionSupplier, boolean searchButtonVisibility, Transformer4<? super Unit, Boolean> transformer);
}
