package pl.galnovex.common.map.rendering;

import java.io.Serializable;

/**
 * Implementations must be serializable because this interface extends Serializable.
 */
public interface RenderingFinishedListener extends Serializable {

    void onRenderingFinished();
    void onRenderingCanceled();
}
