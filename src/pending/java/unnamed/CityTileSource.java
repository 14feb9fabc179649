/*
 * Answers the location library's city tile callback with bytes rendered for a tile id by a
 * TileRenderer built for the width and height given at construction.
 */
package unnamed;

import com.huawei.riemann.common.api.location.CityTileCallback;

public final class CityTileSource implements CityTileCallback {
    public TileRenderer tileRenderer;
    public int tileWidth;
    public int tileHeight;

    public CityTileSource(int tileWidth, int tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        tileRenderer = new TileRenderer(tileWidth, tileHeight);
    }

    @Override
    public final byte[] get(long tileName) {
        // Rebuilds the renderer with the stored dimensions if the public field has been set to
        // null.
        if (tileRenderer == null) {
            tileRenderer = new TileRenderer(tileWidth, tileHeight);
        }

        return tileRenderer.render(tileName);
    }
}
