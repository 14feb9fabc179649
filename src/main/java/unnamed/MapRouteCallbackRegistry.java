/*
 * Declares operations on Glide Resource values keyed by Digestible: load, transform, evict all and
 * report progress deltas, plus a callback set through setCallback that receives resources.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public interface MapRouteCallbackRegistry {

  void setCallback(MapRouteCallbackRegistry.Callback callback);

  void onProgress(int delta);

  void evictAll();

  Resource<?> transform(Digestible key, Resource<?> value);

  Resource<?> load(Digestible key);

  interface Callback {

    void onResult(Resource<?> result);
  }
}
