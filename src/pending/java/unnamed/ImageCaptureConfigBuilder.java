/*
 * Builder for the stream-sharing use case config, backed by a mutable options bundle. The
 * constructor checks any target class already in the bundle, then writes the capture type and the
 * target class. Writing the target class also sets a name when none exists. getUseCaseConfig turns
 * the current options into a StreamSharingConfig.
 */
package unnamed;

import androidx.camera.core.impl.MutableConfig;

import java.util.UUID;

public class ImageCaptureConfigBuilder
        implements androidx.camera.core.impl.UseCaseConfig.Builder<SharedStreamUseCase, StreamSharingConfig, ImageCaptureConfigBuilder> {

    public final androidx.camera.core.impl.MutableOptionsBundle config;

    public ImageCaptureConfigBuilder() {
        this(androidx.camera.core.impl.MutableOptionsBundle.create());
    }

    public ImageCaptureConfigBuilder(androidx.camera.core.impl.MutableOptionsBundle
                                              mutableConfig) {
        this.config = mutableConfig;

        // A target class already set in the config must be the shared stream use case
        Class<?> oldConfigClass = config.retrieveOption(TargetOptions.TARGET_CLASS, null);

        // A null option means no target class was set. Any class other than SharedStreamUseCase is
        // rejected before anything is written to the bundle.
        if (oldConfigClass != null && !oldConfigClass.equals(SharedStreamUseCase.class)) {
            throw new IllegalArgumentException(
                    "Invalid target class configuration for " + this + ": " + oldConfigClass);
        }

        // The type and target class are written after the check, so every config built here
        // carries both.
        setType(androidx.camera.core.impl.UseCaseConfigFactory.CaptureType.STREAM_SHARING);
        setTargetClass(SharedStreamUseCase.class);
    }

    public ImageCaptureConfigBuilder setTargetClass(Class<SharedStreamUseCase> targetClass) {

        getMutableConfig().insertOption(TargetOptions.TARGET_CLASS, targetClass);

        // If no name is set
        if (getMutableConfig().retrieveOption(TargetOptions.TARGET_NAME, null) == null) {
            // The default name is the class's canonical name, a dash and a random UUID, so
            // separate builders get distinct names; a name that was already set is kept.
            setName(targetClass.getCanonicalName() + "-" + UUID.randomUUID());
        }
        return this;
    }

    public ImageCaptureConfigBuilder setType(androidx.camera.core.impl.UseCaseConfigFactory.CaptureType use_case_type) {
        getMutableConfig().insertOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAPTURE_TYPE, use_case_type);
        return this;
    }


    public ImageCaptureConfigBuilder setName(String name) {
        getMutableConfig().insertOption(TargetOptions.TARGET_NAME, name);
        return this;
    }

    @Override
    public MutableConfig getMutableConfig() {
        return config;
    }

    @Override
    public StreamSharingConfig getUseCaseConfig() {
        // The config is built from the options as they stand at this call.
        return new StreamSharingConfig(androidx.camera.core.impl.OptionsBundle.from(config));
    }
}
