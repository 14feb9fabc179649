package unnamed;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.jni.StringValue;

/**
 * Hidden on the map but always available.
 */
public class AddFavoriteAction extends ContextMenuStrategy {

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
        // The title is captured here, and the favourite is added later on the native thread, not
        // during setTitle.
        NativeTaskBus.getDefault().post(new ActionTask() {
            @Override
            public void _applyStrategy(NativeStrategy strategy, StrategyHandler handler, StrategyCallback callback) {
                applyStrategy(strategy, handler, callback);
            }

            @Override
            public void runInNativeThread() { AmFavorites.onDelayedAddFavoriteAtGpsPt(title); }
        });
    }
}
