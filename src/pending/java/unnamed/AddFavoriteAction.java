/*
 * Two context-menu strategies that add a favourite through native AmFavorites calls. The outer
 * action reports itself visible on the map but not available, and its setTitle queues a task on
 * EventBus2 that adds the titled favourite on the right. AtGpsPt reverses both flags and posts a
 * task to NativeTaskBus that adds the favourite at the GPS point. Each task forwards
 * _applyStrategy to the enclosing applyStrategy.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;

public class AddFavoriteAction extends ContextMenuStrategy2 {
  @Override
  public boolean isVisibleOnMap() {
    return true;
  }

  @Override
  public boolean isAvailable() {
    return false;
  }

  @Override
  public void setTitle(StringValue title) {
    EventBus2.getInstance().execute(new AbstractStrategyAction() {
      @Override
      public void _applyStrategy(MapRenderingStrategy context, RenderingListener runner, DelayProvider callback) {
        applyStrategy(context, runner, callback);
      }

      @Override
      public void runInNativeThread() {
        AmFavorites.onDelayedAddFavoriteOnTheRight(title);
      }
    });
  }

  public static class AtGpsPt extends ContextMenuFactory {

    @Override
    public boolean isVisibleOnMap() {
      return false;
    }

    @Override
    public boolean isAvailable() {
      return true;
    }

    @Override
    public void setTitle(StringValue title) {
      NativeTaskBus.getDefault().post(new ActionTask() {
        @Override
        public void _applyStrategy(MapRenderingStrategy strategy, RenderingListener handler, DelayProvider callback) {
          applyStrategy(strategy, handler, callback);
        }

        @Override
        public void runInNativeThread() { AmFavorites.onDelayedAddFavoriteAtGpsPt(title); }
      });
    }
  }
}
