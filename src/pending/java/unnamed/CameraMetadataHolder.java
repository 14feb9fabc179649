/*
 * Pairs a camera configuration with its metadata and exposes the configuration's label and that
 * metadata. The constructor rejects null metadata after storing it. metadataCopy refers to the
 * same object as metadata, not a copy.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraMetadataHolder implements MetadataHolder {
    public final CameraConfiguration cameraConfig;
    public final ConfigMetadata metadata;
    public final ConfigMetadata metadataCopy;

    public CameraMetadataHolder(CameraConfiguration cameraConfig, ConfigMetadata metadata) {
        Intrinsics.checkNotNullParameter(cameraConfig, "cameraConfig");
        this.cameraConfig = cameraConfig;
        this.metadata = metadata;
        Intrinsics.checkNotNull(metadata);
        this.metadataCopy = metadata;
    }

    @Override
    public String getLabel() {
        return this.cameraConfig.getLabel();
    }

    @Override
    public ConfigMetadata getMetadata() {
        return this.metadataCopy;
    }
}
