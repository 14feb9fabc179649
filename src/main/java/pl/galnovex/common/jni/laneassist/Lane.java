package pl.galnovex.common.jni.laneassist;

import java.io.Serializable;

/**
 * One lane of the lane guidance, filled by the engine: the native id of its arrow icon.
 */
public class Lane implements Serializable {

    private final int nativeIconId;

    public Lane(int nativeIconId) {
        this.nativeIconId = nativeIconId;
    }

    public int getNativeIconId() {
        return nativeIconId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Lane && ((Lane) obj).nativeIconId == nativeIconId;
    }

    @Override
    public int hashCode() {
        return nativeIconId;
    }

    @Override
    public String toString() {
        return "Lane [nativeIconId=" + nativeIconId + "]";
    }
}
