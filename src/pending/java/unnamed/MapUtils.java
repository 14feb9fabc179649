/*
 * Exposes a map's entries as an ObjectIterable by handing its entry set to
 * ReportListCopier.asSequence, after rejecting a null map.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class MapUtils extends BaseMapUtils {
    public static <K, V> ObjectIterable<Map.Entry<K, V>> entrySequence(Map<? extends K, ? extends V> entrySequence) {
        Intrinsics.checkNotNullParameter(entrySequence, "<this>");
        return ReportListCopier.asSequence(entrySequence.entrySet());
    }
}
