package unnamed;

import java.util.Set;

/** Told the ids of the store products the user owns (ProductIdsSubject publishes them). */
public interface ProductIdsListener {
    void onProductIdsChanged(Set<String> bunchOfProductId);
}
