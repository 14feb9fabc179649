/*
 * Converts between Bundle lists and typed lists through a caller-supplied function, keeping
 * element order in both directions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility methods for converting {@link Bundle} and {@link ImmutableList}
 */
public final class BundleConverters {

    /**
     * Each bundle is checked as non-null before fn sees it. Guava's ImmutableList builder rejects
     * a null result from fn.
     */
    public static <T> ImmutableList<T> fromBundles(Function2<Bundle, T> fn,
                                            List<Bundle> bundles) {
        ImmutableList.Builder<T> bundlesListBuilder = ImmutableList.builder();
        for (int i = 0; i < bundles.size(); i++) {
            bundlesListBuilder.add(fn.apply(Intrinsics.checkNotNull(bundles.get(i))));
        }
        return bundlesListBuilder.build();
    }

    /**
     * The result list is presized to the collection's size and follows its iteration order. Null
     * results from fn are kept.
     */
    public static <T> ArrayList<Bundle> toBundles(Collection<T> collection,
                                                  Function2<T, Bundle> fn) {
        ArrayList<Bundle> bundles = new ArrayList<>(collection.size());
        for (T item : collection) {
            bundles.add(fn.apply(item));
        }
        return bundles;
    }
}
