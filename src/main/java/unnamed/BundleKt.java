package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BundleKt {

    /**
     * Copies every entry into a Pair and builds the Bundle from that array. An empty map gives
     * zero pairs. A null map fails the not-null check.
     */
    public static final Bundle toBundle(Map<String, ? extends Object> $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        Collection destination = new ArrayList($receiver.size());
        for (Map.Entry entry : $receiver.entrySet()) {
            destination.add(new Pair(entry.getKey(), entry.getValue()));
        }
        Pair[] pairs = (Pair[]) destination.toArray(new Pair[0]);
        return androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
    }
}
