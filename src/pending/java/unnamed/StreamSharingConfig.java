/*
 * CameraX use case configuration backed by an OptionsBundle, which getConfig returns as it is.
 * getCaptureTypes reads the list stored under the camerax.core.streamSharing.captureTypes option
 * through retrieveOption, which looks the key up in that bundle.
 */
package unnamed;

import androidx.camera.core.impl.Config;

import java.util.List;

public class StreamSharingConfig implements androidx.camera.core.impl.UseCaseConfig<StreamSharing>, androidx.camera.core.impl.ImageOutputConfig, BackgroundExecutorProvider {
    public static final Config.Option<List<androidx.camera.core.impl.UseCaseConfigFactory.CaptureType>> CAPTURE_TYPES_KEY = Config.Option.create("camerax.core.streamSharing.captureTypes", List.class);
    public final androidx.camera.core.impl.OptionsBundle config;

    public StreamSharingConfig(androidx.camera.core.impl.OptionsBundle config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return this.config;
    }

    public List<androidx.camera.core.impl.UseCaseConfigFactory.CaptureType> getCaptureTypes() {
        return retrieveOption(CAPTURE_TYPES_KEY);
    }
}
