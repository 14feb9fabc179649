/*
 * Holds two prefetch settings: whether an anonymous IP is required when cross-origin, and an
 * optional source origin Uri. fromBundle rebuilds both from a Bundle's extras, using one key for
 * each setting.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PrefetchOptions {

    private static final String EXTRA_SOURCE_ORIGIN =
            "androidx.browser.customtabs.PrefetchOptions.KEY_SOURCE_ORIGIN";

    private static final String EXTRA_REQUIRES_ANONYMOUS_IP_WHEN_CROSS_ORIGIN =
            "androidx.browser.customtabs.PrefetchOptions.KEY_REQUIRES_ANONYMOUS_IP_WHEN_CROSS_ORIGIN";

    public final boolean requiresAnonymousIp;

    @Nullable
    public final Uri sourceOrigin;

    public PrefetchOptions(boolean requiresAnonymousIp, @Nullable Uri sourceOrigin) {
        this.requiresAnonymousIp = requiresAnonymousIp;
        this.sourceOrigin = sourceOrigin;
    }

    @NonNull
    public static PrefetchOptions fromBundle(@NonNull Bundle extras) {
        Uri sourceOrigin;

        // API 33 and later use the overload that takes Uri.class, and older versions use the
        // untyped getParcelable. A missing key leaves the origin null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sourceOrigin = BundleCompat.getParcelable(extras,
                    EXTRA_SOURCE_ORIGIN, Uri.class);
        } else {
            sourceOrigin = extras.getParcelable(EXTRA_SOURCE_ORIGIN);
        }

        // An absent key reads as false.
        boolean requiresAnonIp =
                extras.getBoolean(EXTRA_REQUIRES_ANONYMOUS_IP_WHEN_CROSS_ORIGIN);

        return new PrefetchOptions(requiresAnonIp, sourceOrigin);
    }
}
