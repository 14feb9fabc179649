/*
 * Glide-style load target: holds its Request, reports its size by registering and removing
 * SizeReadyCallback, and receives the start, failure, clear and ready callbacks for a resource
 * with its Transition.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ImageTarget<R> extends LifecycleAware {
    Request getRequest();

    void getSize(SizeReadyCallback sizeReadyCallback);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(R r, Transition<? super R> transition);

    void removeCallback(SizeReadyCallback sizeReadyCallback);

    void setRequest(Request request);
}
