package unnamed;

import androidx.camera.core.impl.catch_;

import java.util.UUID;

public class ImageCaptureConfigBuilder
        implements androidx.camera.core.impl.mFe.hSp<SharedStreamUseCase, StreamSharingConfig, ImageCaptureConfigBuilder> {

    public final androidx.camera.core.impl.FSp config;

    public ImageCaptureConfigBuilder() {
        this(androidx.camera.core.impl.FSp.OKj());
    }

    public ImageCaptureConfigBuilder(androidx.camera.core.impl.FSp
                                              mutableConfig) {
        // The passed config is used directly, not copied, so later setters change it too.
        this.config = mutableConfig;

        // A target class already set in the config must be the shared stream use case
        Class<?> oldConfigClass = config.strictfp__3(TargetOptions.TARGET_CLASS, null);

        if (oldConfigClass != null && !oldConfigClass.equals(SharedStreamUseCase.class)) {
            throw new IllegalArgumentException(
                    "Invalid target class configuration for " + this + ": " + oldConfigClass);
        }

        // Type and target class are set only after validation, so a rejected config is left
        // unchanged.
        setType(androidx.camera.core.impl.super_.hSp.STREAM_SHARING);
        setTargetClass(SharedStreamUseCase.class);
    }

    public ImageCaptureConfigBuilder setTargetClass(Class<SharedStreamUseCase> targetClass) {

        gGv().KOw(TargetOptions.TARGET_CLASS, targetClass);

        // If no name is set
        if (gGv().strictfp__3(TargetOptions.TARGET_NAME, null) == null) {
            // Adding a random UUID makes each generated name unique, such as the canonical class
            // name, a dash, then the UUID.
            setName(targetClass.getCanonicalName() + "-" + UUID.randomUUID());
        }
        return this;
    }

    public ImageCaptureConfigBuilder setType(androidx.camera.core.impl.super_.hSp use_case_type) {
        gGv().KOw(androidx.camera.core.impl.mFe.VMg, use_case_type);
        return this;
    }


    public ImageCaptureConfigBuilder setName(String name) {
        gGv().KOw(TargetOptions.TARGET_NAME, name);
        return this;
    }

    @Override
    public catch_ gGv() {
        return config;
    }

    @Override
    public StreamSharingConfig extends__3() {
        return new StreamSharingConfig(androidx.camera.core.impl.KOw.QEm(config));
    }
}
