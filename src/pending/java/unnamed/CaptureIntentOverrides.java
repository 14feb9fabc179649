/*
 * Supplies CONTROL_CAPTURE_INTENT overrides for capture requests when device quirks call for them.
 * Both quirk checks run once in the constructor. After that, each request gets at most one
 * override, chosen by its template type, or else an empty map.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.Map;

public final class CaptureIntentOverrides implements CaptureRequestOptionsProvider {
    public final boolean hasPreviewQuirk;
    public final boolean hasVideoSnapshotQuirk;

    public CaptureIntentOverrides(ItemList2 quirks) {
        Intrinsics.checkNotNullParameter(quirks, "quirks");
        this.hasPreviewQuirk = CaptureIntentPreviewQuirk.Companion.workaroundByCaptureIntentPreview(quirks);
        this.hasVideoSnapshotQuirk = quirks.containsType(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }

    @Override
    public Map<CaptureRequest.Key<?>, Object> getCaptureRequestOptions(CaptureRequestConfig tag) {
        // Template 3 is CameraDevice.TEMPLATE_RECORD; with the preview quirk its intent becomes 1,
        // CONTROL_CAPTURE_INTENT_PREVIEW.
        if (tag != null && tag.getTemplateType() == 3 && this.hasPreviewQuirk) {
            return Maps.mapOf(Pairs.of(CaptureRequest.CONTROL_CAPTURE_INTENT, 1));
        }
        // Template 4 is TEMPLATE_VIDEO_SNAPSHOT; with the snapshot quirk its intent becomes 2,
        // STILL_CAPTURE. A null tag falls through to the empty map.
        if (tag != null && tag.getTemplateType() == 4 && this.hasVideoSnapshotQuirk) {
            return Maps.mapOf(Pairs.of(CaptureRequest.CONTROL_CAPTURE_INTENT, 2));
        }
        return JsonMap.emptyMap();
    }
}
