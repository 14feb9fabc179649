/*
 * Context menu action that is visible on the map but never reports itself available. setTitle
 * queues an ActionTask on EventBus2, and on the native thread that task passes the title to
 * AmFavorites.onDelayedAddFavoriteOnTheLeft.
 */
package unnamed;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.StringValue;

public class FavoriteAddAction extends ContextMenuStrategy2 {

  @Override
  public boolean isVisibleOnMap() {
    return true;
  }

  @Override
  public boolean isAvailable() {
    return false;
  }

  @Override
  public void setTitle(final StringValue title) {
    EventBus2.getInstance().enqueue(new ActionTask() {
      @Override
      public void _applyStrategy(StrategyKind kind, StrategyExecutor executor, StrategyListener listener) {
        applyStrategy(kind, executor, listener);
      }

      @Override
      public void runInNativeThread() {
        AmFavorites.onDelayedAddFavoriteOnTheLeft(title);
      }
    });
  }
}
