package unnamed;

import android.util.Size;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreviewSizeResolver {
    public final ExtraCroppingQuirk quirk;

    public PreviewSizeResolver(ExtraCroppingQuirk quirk) {
        this.quirk = quirk;
    }

    // Uses the quirk's size when it covers a larger area than the default maximum
    public final Size resolvePreviewSize(Size size) {
        ExtraCroppingQuirk extraCroppingQuirk = this.quirk;
        // A null quirk, or a quirk that gives no size, keeps the given size.
        Size quirkSize = extraCroppingQuirk != null ? extraCroppingQuirk.extends__3(SurfaceSpec.ConfigType.PRIV) : null;
        // Equal areas keep the given size; e.g. quirk 2000x1000 (2,000,000) loses to 1920x1080
        // (2,073,600).
        if (quirkSize != null && quirkSize.getWidth() * quirkSize.getHeight() > size.getWidth() * size.getHeight()) {
            return quirkSize;
        }
        return size;
    }

    // Bit 0 of the mask set: the quirk argument was omitted, so the registered one is used
    public PreviewSizeResolver(ExtraCroppingQuirk extraCroppingQuirk, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? QuirkRegistry.instance.get(ExtraCroppingQuirk.class) : extraCroppingQuirk);
    }
}
