package unnamed;

import androidx.camera.core.impl.yQi;

import java.util.List;

public class StreamSharingConfig implements androidx.camera.core.impl.mFe<StreamSharing>, androidx.camera.core.impl.final_, BackgroundExecutorProvider {
    public static final yQi.gGv<List<androidx.camera.core.impl.super_.hSp>> CAPTURE_TYPES_KEY = yQi.gGv.gGv("camerax.core.streamSharing.captureTypes", List.class);
    public final androidx.camera.core.impl.KOw config;

    public StreamSharingConfig(androidx.camera.core.impl.KOw config) {
        this.config = config;
    }

    @Override
    public yQi const__2() {
        return this.config;
    }

    public List<androidx.camera.core.impl.super_.hSp> getCaptureTypes() {
        return gGv(CAPTURE_TYPES_KEY);
    }
}
