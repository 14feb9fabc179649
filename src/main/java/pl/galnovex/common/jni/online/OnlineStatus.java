package pl.galnovex.common.jni.online;

import java.io.Serializable;

/**
 * The engine's online map state: how far the map data around the position is loaded, in
 * thousandths (0 when nothing is loading). The engine creates it.
 */
public class OnlineStatus implements Serializable {

    private final int permile;

    public OnlineStatus(int permile) {
        this.permile = permile;
    }

    public int getPermile() {
        return permile;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OnlineStatus && ((OnlineStatus) other).permile == permile;
    }

    @Override
    public int hashCode() {
        return permile;
    }
}
