package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class BundleKt {

    /**
     * Copies every entry into a Pair3 and builds the Bundle from that array. An empty map gives
     * zero pairs. A null map fails the not-null check.
     */
    public static final Bundle toBundle(Map<String, ? extends Object> $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        Collection destination = new ArrayList($receiver.size());
        for (Map.Entry entry : $receiver.entrySet()) {
            destination.add(new Pair3(entry.getKey(), entry.getValue()));
        }
        Pair3[] pairs = (Pair3[]) destination.toArray(new Pair3[0]);
        return BundleUtils.fromPairs(Arrays.copyOf(pairs, pairs.length));
    }
}
