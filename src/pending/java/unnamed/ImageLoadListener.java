package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadListener {
    /**
     * Reports the model the load was for, along with failure or success callbacks.
     */
    Object getModel();

    void onLoadFailed(GlideException e);

    void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isFirstResource);
}
