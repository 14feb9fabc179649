// Stand-in for HMS Riemann's CityTileCallback (not served): supplies a city tile's bytes.
package com.huawei.riemann.common.api.location;

public interface CityTileCallback {
    byte[] get(long tileName);
}
