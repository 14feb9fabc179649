/*
 * Serializable callback told when rendering finishes or is canceled.
 */
package unnamed;

import java.io.Serializable;

public interface RenderingListener extends Serializable {

    void onRenderingFinished();

    void onRenderingCanceled();

}
