/*
 * Resources wrapper that sends drawable lookups through ResourceManager while the Context it was
 * created with is still reachable. The context is held through a WeakReference, so this object
 * does not keep it from being garbage-collected. A static flag with a getter and setter records
 * whether resources are loaded.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextAwareResources extends ResourcesDelegate {

  public static boolean sResourcesLoaded;
  public final WeakReference<Context> contextRef;

  public static boolean isResourcesLoaded() {
    return sResourcesLoaded;
  }

  public static void setResourcesLoaded(final boolean value) {
    sResourcesLoaded = value;
  }

  public static boolean isLoadingDone() {
    isResourcesLoaded();
    return false;
  }

  public ContextAwareResources(final Context context, final Resources original) {
    super(original);
    contextRef = new WeakReference<>(context);
  }

  @Override
  public Drawable getDrawable(final int id) throws Resources.NotFoundException {
    // Once the context has been collected, lookups fall back to loadDrawable without
    // ResourceManager.
    final Context context = contextRef.get();
    if (context != null) {
      return ResourceManager.getInstance().getDrawableWithFallback(context, this, id);
    }
    return loadDrawable(id);
  }
}
