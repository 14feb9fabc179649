/*
 * Shared singleton options provider that contributes no capture-request settings: every request's
 * metadata maps to an empty map.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.Map;

public final class DefaultCaptureParams implements CaptureRequestOptionsProvider
{
    public static final DefaultCaptureParams INSTANCE = new DefaultCaptureParams();

    @Override
    public Map<CaptureRequest.Key<?>, Object> getCaptureRequestOptions(RequestMetadata metadata)
    {
        return JsonMap.emptyMap();
    }
}
