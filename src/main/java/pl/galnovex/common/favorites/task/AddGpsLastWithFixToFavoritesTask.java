/*
 * Native task that calls AmFavorites.addGpsLastWithFixToFavorites on the native thread, with no
 * inputs, no result and no end handling of its own.
 */
package pl.galnovex.common.favorites.task;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.BroadcastActions;
import unnamed.ClassTag;

public class AddGpsLastWithFixToFavoritesTask extends DirtyNativeTask {
   private final String LOG_TAG = ClassTag.of(this);

   @Override
   public void runInNativeThread() {
      AmFavorites.addGpsLastWithFixToFavorites();
   }
}
