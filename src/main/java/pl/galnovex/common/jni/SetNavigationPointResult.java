package pl.galnovex.common.jni;

/**
 * What the engine did when a navigation point was set: the kind of point hit, which also tells
 * when the screen must be refreshed, and the index of the via point hit.
 */
public class SetNavigationPointResult {
    private final int whenRefreshScreen;
    private final int viaIndex;

    public SetNavigationPointResult(int whenRefreshScreen, int viaIndex) {
        this.whenRefreshScreen = whenRefreshScreen;
        this.viaIndex = viaIndex;
    }

    public int getWhenRefreshScreen() {
        return whenRefreshScreen;
    }

    public int getViaIndex() {
        return viaIndex;
    }
}
