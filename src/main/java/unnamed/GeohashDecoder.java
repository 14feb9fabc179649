/*
 * Decodes a packed 64-bit geohash into the latitude and longitude at the centre of its cell. It
 * reads five-bit groups from the high end and halves the longitude and latitude ranges in turn.
 */
package unnamed;

public final class GeohashDecoder {

    public static final int[] BIT_MASKS = {16, 8, 4, 2, 1};

    public static Point2D decodeLocation(long geohash) {
        long bits = geohash << 5;
        double[] lat = {-90.0, 90.0};
        double[] lon = {-180.0, 180.0};
        // number of bits to decode
        int lenght = (int) (bits >>> 59) * 2 + 1;
        int decodedBits = 0;

        boolean even = true;
        int value;
        int mask2;

        outer:
        for (int i = 1; i < 13; ++i) {
            value = (int) (bits >>> 59);
            bits <<= 5;

            for (int j = 0; j < 5; ++j) {
                mask2 = BIT_MASKS[j];
                if (even) {
                    if ((mask2 & value) != 0) {
                        lon[0] = (lon[0] + lon[1]) / 2;
                    } else {
                        lon[1] = (lon[0] + lon[1]) / 2;
                    }
                } else if ((mask2 & value) != 0) {
                    lat[0] = (lat[0] + lat[1]) / 2;
                } else {
                    lat[1] = (lat[0] + lat[1]) / 2;
                }

                even = !even;

                if (++decodedBits >= lenght) {
                    break outer;
                }
            }
        }

        double lat2 = (lat[0] + lat[1]) / 2.0D;
        double lon2 = (lon[0] + lon[1]) / 2.0D;
        return new Point2D(lat2, lon2);
    }
}
