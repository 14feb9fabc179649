/*
 * Ties image requests to a lifecycle. The constructor registers this manager with glide and adds
 * it to the lifecycle, or posts addSelfRunnable when running off the main thread. onStart resumes
 * requests, onStop clears or pauses them depending on clearOnStop, and onDestroy clears everything
 * and unregisters. Requests live in requestTracker and targets in targetTracker. Clearing first
 * tries tryUntrack here and then falls back to glide.removeFromManagers. A connectivity monitor
 * restarts failed requests when the device reconnects. Most methods lock this instance.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.manager.RequestTracker;

/**
 * Manages requests and starts, pauses and clears them along with the lifecycle it listens to.
 */
public class RequestManager implements ComponentCallbacks2, LifecycleAware {
  /**
   * Shared by all instances; asBitmap applies it to every bitmap builder.
   */
  public static final RequestBuilder2 DECODE_TYPE_BITMAP = RequestBuilder2.ofClass(Bitmap.class).lockOptions();
  public static final RequestBuilder2 DECODE_TYPE_GIF = RequestBuilder2.ofClass(GifDrawable.class).lockOptions();
  public static final RequestBuilder2 DOWNLOAD_ONLY_OPTIONS = RequestBuilder2.ofDiskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.LOW).skipMemoryCache(true);

  public final com.bumptech.glide.Glide glide;
  public final Context context;

  public final LifecycleListener lifecycle;

  /**
   * Supplies the managers that pauseAllRequestsRecursive also pauses, and is printed by toString.
   */
  public final SelectionProvider treeNode;
  public final RequestTracker requestTracker;
  public final ConnectivityMonitor connectivityMonitor;
  public final CopyOnWriteArrayList<RequestListener<Object>> defaultRequestListeners;

  /**
   * Guarded by this instance's lock through setRequestOptions and getRequestOptions.
   */
  public RequestBuilder2 requestOptions;

  /**
   * Both flags start false. clearOnStop makes onStop clear requests instead of pausing them, and
   * clearOnTrim lets onTrimMemory pause requests.
   */
  public boolean clearOnStop;
  public boolean clearOnTrim;

  public RequestManager(
      com.bumptech.glide.Glide glide,
      LifecycleListener lifecycle,
      SelectionProvider treeNode,
      Context context) {
    // Creates a fresh RequestTracker and uses glide's connectivity monitor factory.
    this(glide, lifecycle, treeNode, new RequestTracker(), glide.getConnectivityMonitorFactory(), context);
  }

  /**
   * Restarts failed requests when connectivity returns and does nothing on a disconnect. It locks
   * the outer manager, the same lock its lifecycle methods take.
   */
  public class ConnectivityListener implements ConnectivityMonitor.Listener {
    public final RequestTracker tracker;

    public ConnectivityListener(RequestTracker tracker) {
      this.tracker = tracker;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
      if (isConnected) {
        synchronized (RequestManager.this) {
          tracker.restartFailedRequests();
        }
      }
    }
  }

  @Override
  public synchronized void onStart() {
    resumeRequests();
    targetTracker.onStart();
  }

  @Override
  public synchronized void onDestroy() {
    // Order matters: targets are told first, then every tracked request is cleared, and only then
    // are listeners and glide detached. Removing addSelfRunnable stops a still-pending post from
    // re-adding a destroyed manager to the lifecycle.
    targetTracker.onDestroy();
    clearAllRequests();
    requestTracker.clearRequests();
    lifecycle.removeListener(this);
    lifecycle.removeListener(connectivityMonitor);
    Utils2.removeCallbacks2(addSelfRunnable);
    glide.unregisterRequestManager(this);
  }

  @Override
  public void onLowMemory() {}

  public synchronized void setRequestOptions(RequestBuilder2 toSet) {
    requestOptions = toSet.clone().autoClone();
  }

  public RequestManager(
      com.bumptech.glide.Glide glide,
      LifecycleListener lifecycle,
      SelectionProvider treeNode,
      RequestTracker requestTracker,
      ContextFactory contextFactory,
      Context context) {
    this.glide = glide;
    this.lifecycle = lifecycle;
    this.treeNode = treeNode;
    this.requestTracker = requestTracker;
    this.context = context;

    // Built with the application context and a listener bound to this manager's requestTracker.
    connectivityMonitor =
        contextFactory.create(
            context.getApplicationContext(), new ConnectivityListener(requestTracker));

    glide.registerRequestManager(this);
    // Off the main thread, adding this manager to the lifecycle is posted through addSelfRunnable.
    // The connectivity monitor is added at once either way.
    if (Utils2.isNotMainThread()) {
      Utils2.post2(addSelfRunnable);
    } else {
      lifecycle.addListener(this);
    }
    lifecycle.addListener(connectivityMonitor);

    // Copies glide's default listeners into a CopyOnWriteArrayList, so reading them while the list
    // changes does not throw.
    defaultRequestListeners =
        new CopyOnWriteArrayList<>(glide.getGlideContext().getDefaultRequestListeners());
    setRequestOptions(glide.getGlideContext().getDefaultRequestOptions());
  }

  public synchronized void trackRequest(
      LifecycleComponent<?> target, Request2 request) {
    // The target is registered before the request runs.
    targetTracker.register(target);
    requestTracker.runRequest(request);
  }

  /**
   * A null target is ignored.
   */
  public void clearRequest(LifecycleComponent<?> target) {
    if (target == null) {
      return;
    }
    clearIfUnused(target);
  }

  public final void clearIfUnused(LifecycleComponent<?> target) {
    // The request is only cleared when neither this manager nor another one took care of the target.
    boolean isOwnedByUs = tryUntrack(target);

    // Read after tryUntrack: when this manager owned the request, tryUntrack already set it to
    // null and the condition below stops at isOwnedByUs.
    Request2 request = target.getRequest();
    // A request not owned here is cleared only if glide.removeFromManagers(target) is also false; a null request
    // needs no clearing.
    if (!isOwnedByUs && !glide.removeFromManagers(target) && request != null) {
      target.setRequest(null);
      request.clear();
    }
  }

  /**
   * Returns true when there is nothing left to clear or when this tracker owned and removed the
   * request; false means the request is not tracked here.
   */
  public synchronized boolean tryUntrack(LifecycleComponent<?> target) {
    Request2 request = target.getRequest();
    // If the Target doesn't have a request, it's already been cleared.
    if (request == null) {
      return true;
    }

    if (requestTracker.isOwnedAndRemove(request)) {
      targetTracker.unregister(target);
      target.setRequest(null);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Clears the request tracked for the given view.
   */
  public void clear(View view) {
    // Wraps the view in a target whose callbacks do nothing and clears through clearRequest.
    clearRequest(new NoOpViewTarget(view));
  }

  public synchronized RequestBuilder2 getRequestOptions() {
    return requestOptions;
  }

  public <T> RequestBuilder<?, T> getTransitionOptions(Class<T> transcodeClass) {
    return glide.getGlideContext().getTransitionOptions(transcodeClass);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // Do nothing.
  }

  @Override
  public void onTrimMemory(int level) {
    // Acts only at exactly TRIM_MEMORY_MODERATE and only when clearOnTrim is set; every other
    // level is ignored.
    if (level == ComponentCallbacks2.TRIM_MEMORY_MODERATE && clearOnTrim) {
      pauseAllRequestsRecursive();
    }
  }

  @Override
  public synchronized void onStop() {
    targetTracker.onStop();
    if (clearOnStop) {
      clearAllRequests();
    } else {
      pauseRequests();
    }
  }

  /**
   * Each manager from treeNode.getItems() gets pauseAllRequests, not this recursive method, so the
   * loop goes only one level deep.
   */
  public synchronized void pauseAllRequestsRecursive() {
    pauseAllRequests();
    for (RequestManager requestManager : treeNode.getItems()) {
      requestManager.pauseAllRequests();
    }
  }

  public synchronized void resumeRequests() {
    requestTracker.resumeRequests();
  }

  /**
   * Receives onStart, onStop and onDestroy, and lists the targets that clearAllRequests walks.
   */
  public final TargetRegistry targetTracker = new TargetRegistry();

  public List<RequestListener<Object>> getDefaultListeners() {
    return defaultRequestListeners;
  }

  public synchronized void pauseRequests() {
    requestTracker.pauseRequests();
  }

  /**
   * Clears each registered target through clearRequest, then empties the registry.
   */
  public final synchronized void clearAllRequests() {
    for (LifecycleComponent<?> target : targetTracker.getComponents()) {
      clearRequest(target);
    }
    targetTracker.clear();
  }

  /**
   * Posted by the constructor when it runs off the main thread, and removed again in onDestroy.
   */
  public final Runnable addSelfRunnable = new Runnable() {
    @Override
    public void run() {
      lifecycle.addListener(RequestManager.this);
    }
  };

  public synchronized void pauseAllRequests() {
    requestTracker.pauseAllRequests();
  }

  /**
   * Used only by clear(View) to reach the view's request; loading results and placeholders are
   * ignored.
   */
  public static class NoOpViewTarget extends ViewTarget<View, Object> {

    public NoOpViewTarget(View view) {
      super(view);
    }

    @Override
    public void onResourceReady(
        Object resource,  Transition<? super Object> glideAnimation) {}

    @Override
    public void setResource(Drawable resource) {}

    @Override
    public void onLoadCleared(Drawable placeholder) {}
  }

  public RequestBuilder3<Bitmap> asBitmap() {
    return createRequestBuilder(Bitmap.class).apply(DECODE_TYPE_BITMAP);
  }

  @Override
  public synchronized String toString() {
    // Reads the tracker under this instance's lock.
    return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
  }

  public <ResourceType> RequestBuilder3<ResourceType> createRequestBuilder(
      Class<ResourceType> resourceClass) {
    // Gives the builder this manager, so requests it builds can be tracked here.
    return new RequestBuilder3<>(glide, this, resourceClass, context);
  }
}
