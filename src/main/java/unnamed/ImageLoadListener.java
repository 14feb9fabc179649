/*
 * Listener for Glide image loads: supplies the model being loaded, and receives load failures as
 * GlideException and ready resources with their data source.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.DataSource;

public interface ImageLoadListener {
    Object getModel();

    void onLoadFailed(GlideException e);

    void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isFirstResource);
}
