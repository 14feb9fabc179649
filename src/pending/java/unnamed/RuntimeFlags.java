/*
 * Getters for four runtime flags. Each reads through its own supplier built from the context and
 * falls back to a fixed default (100, 2.0, 3 or 60000) when the supplier throws. The getters are
 * synchronized on the class, so only one runs at a time.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzc;

public final class RuntimeFlags {
    public static synchronized long getBatchSize(Context context) {
        return ((Long) getFlagOrDefault(new BatchSizeSupplier(context), 100L)).longValue();
    }

    public static synchronized double getScaleFactor(Context context) {
        return ((Double) getFlagOrDefault(new ScaleProvider(context), Double.valueOf(2.0d))).doubleValue();
    }

    public static synchronized long getRetryCount(Context context) {
        return ((Long) getFlagOrDefault(new ValueProvider(context), 3L)).longValue();
    }

    public static synchronized long getSessionTimeout(Context context) {
        return ((Long) getFlagOrDefault(new DefaultTimeoutSource(context), 60000L)).longValue();
    }

    /**
     * Any Exception is logged under the tag RuntimeFlags and swallowed. A null result is returned
     * as is, and unboxing it in a getter throws.
     */
    public static Object getFlagOrDefault(Supplier2 supplier, Object obj) {
        try {
            return supplier.getValue();
        } catch (Exception e) {
            zzc.zzn("RuntimeFlags", "Fail to get the runtime flags: " + e.toString());
            return obj;
        }
    }
}
