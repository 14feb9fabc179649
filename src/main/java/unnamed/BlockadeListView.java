package unnamed;

import pl.galnovex.common.jni.BlockadeInfo;

/**
 * The blockade list screen as its loading task sees it.
 */
public interface BlockadeListView {
    void onBlockadesLoaded(BlockadeInfo[] blockades);

    void hideProgress();
}
