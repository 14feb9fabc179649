package unnamed;

import android.os.Bundle;

import com.google.common.collect.import_;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility methods for converting {@link Bundle} and {@link import_}
 */
public final class BundleConverters {

    /**
     * Applies fn in list order. A null element fails the null check before fn sees it.
     */
    public static <T> import_<T> fromBundles(Function2<Bundle, T> fn,
                                            List<Bundle> bundles) {
        import_.gGv<T> bundlesListBuilder = import_.import__2();
        for (int i = 0; i < bundles.size(); i++) {
            bundlesListBuilder.gGv(fn.apply(NullChecks.checkNotNull(bundles.get(i))));
        }
        return bundlesListBuilder.this__2();
    }

    public static <T> ArrayList<Bundle> toBundles(Collection<T> collection,
                                                  Function2<T, Bundle> fn) {
        // Presized to the collection size. The output keeps the iteration order and any nulls
        // returned by fn.
        ArrayList<Bundle> bundles = new ArrayList<>(collection.size());
        for (T item : collection) {
            bundles.add(fn.apply(item));
        }
        return bundles;
    }
}
