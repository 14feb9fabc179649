/*
 * Callback for the result of a render task, with one method for completion and one for
 * cancellation.
 */
package pl.galnovex.common.map.rendering;

import java.io.Serializable;

import unnamed.RenderingListener;

public interface RenderingFinishedListener extends Serializable, RenderingListener {

    void onRenderingFinished();
    void onRenderingCanceled();
}
