/*
 * Tints an ImageView with one solid color for all states, through ImageViewCompat so older
 * platform versions are covered too.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import androidx.core.widget.ImageViewCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewExtKt {
    public static final void setTint(ImageView imageView, int i) {
        Intrinsics.checkNotNull(imageView, "<this>");
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(i));
    }
}
