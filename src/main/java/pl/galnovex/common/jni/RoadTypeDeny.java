package pl.galnovex.common.jni;

import java.io.Serializable;

/**
 * Which route types the engine refuses for the current route points: walking and 4x4.
 */
public class RoadTypeDeny implements Serializable {

    private final boolean walkDeny;
    private final boolean _4x4Deny;

    public RoadTypeDeny(boolean walkDeny, boolean _4x4Deny) {
        this.walkDeny = walkDeny;
        this._4x4Deny = _4x4Deny;
    }

    public boolean isWalkDeny() {
        return walkDeny;
    }

    public boolean is4x4Deny() {
        return _4x4Deny;
    }

    public boolean isDeny() {
        return walkDeny || _4x4Deny;
    }
}
