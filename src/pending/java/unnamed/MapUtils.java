package unnamed;

import java.util.Map;

public class MapUtils extends BaseMapUtils {
    public static <K, V> ObjectIterable<Map.Entry<K, V>> entrySequence(Map<? extends K, ? extends V> entrySequence) {
        Preconditions2.checkNotNullParameter(entrySequence, "<this>");
        return ReportListCopier.asSequence(entrySequence.entrySet());
    }
}
