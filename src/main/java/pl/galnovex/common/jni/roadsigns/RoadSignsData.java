/*
 * Carries a drawn road-sign panel from the engine: the image bytes, the image's pixel width and
 * height, and the text tokens shown on it. hasBitmap lets a caller skip drawing when no image came
 * with the panel.
 */
package pl.galnovex.common.jni.roadsigns;

import java.util.List;

/**
 * A drawn road-sign panel: the encoded image, its size and the tokens it shows.
 */
public class RoadSignsData {
    private final byte[] bitmapData;
    private final int bitmapWidth;
    private final int bitmapHeight;
    private final List<RoadSignToken> tokens;

    public RoadSignsData(byte[] bitmapData, int bitmapWidth, int bitmapHeight, List<RoadSignToken> tokens) {
        this.bitmapData = bitmapData;
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
        this.tokens = tokens;
    }

    public byte[] getBitmapData() {
        return bitmapData;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public List<RoadSignToken> getTokens() {
        return tokens;
    }

    /**
     * False for a null array and for an empty one, so a caller needs only this one check before
     * decoding the bytes.
     */
    public boolean hasBitmap() {
        return bitmapData != null && bitmapData.length > 0;
    }
}
