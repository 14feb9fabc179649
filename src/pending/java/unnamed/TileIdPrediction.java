/*
 * Predicts tile ids lying ahead of a starting tile toward a target point. predictTileIds decodes
 * tileId into a start point, computes the initial great-circle bearing to target, snaps it to its
 * 90-degree quadrant and projects three points from the start (the quadrant's two edges and its
 * middle) with calNewPointForDegree, encoding each as a tile id. Both fields are public and
 * mutable and are read on every call.
 */
package unnamed;

public final class TileIdPrediction {
    public Long tileId;
    public Point2D target;

    public TileIdPrediction(Long tileId, Point2D target) {
        this.tileId = tileId;
        this.target = target;
    }

    public final Long[] predictTileIds(){
        // Points hold latitude in xCoord and longitude in yCoord, the same order used when
        // building the Point2D at the end of calNewPointForDegree.
        Point2D start = GeohashDecoder.decodeLocation(tileId);
        double lon2 = target.yCoord;
        double lat2 = target.xCoord;
        double lon1 = start.yCoord;
        double lat1 = start.xCoord;
        lat1 = Math.toRadians(lat1);
        lat2 = Math.toRadians(lat2);
        // Only the longitude difference is converted to radians; lon1 and lon2 stay in degrees
        // because they are used nowhere else.
        double dLon = Math.toRadians(lon2 - lon1);

        // initial bearing from the decoded tile towards the target
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        // atan2 gives a bearing in (-180, 180] degrees after conversion, clockwise from north.
        double brng = Math.atan2(y,x);
        brng = Math.toDegrees(brng);
        // Shifts into [0, 360): for example -90 becomes 270 and 45 stays 45.
        brng = (brng + 360) % 360;
        double[] degrees = {};
        double MINIMUM_BEARING = 0;
        double MAXIMUM_BEARING = 360;
        if(brng < MINIMUM_BEARING || brng > MAXIMUM_BEARING) {
            DelegatingLog.logWarning("TileIdPrediction", "illegal degree, return null");
        }else if(brng >= (MINIMUM_BEARING + 0) && brng < (MINIMUM_BEARING + 90)){
            double[] rdegree = {(MINIMUM_BEARING + 0), ((MINIMUM_BEARING + 0)+(MINIMUM_BEARING + 90))/2, (MINIMUM_BEARING + 90)};
            degrees = rdegree;
        }else if(brng >= (MINIMUM_BEARING + 90) && brng < (MINIMUM_BEARING + 180)){
            double[] rdegree = {(MINIMUM_BEARING + 90), ((MINIMUM_BEARING + 90)+(MINIMUM_BEARING + 180))/2, (MINIMUM_BEARING + 180)};
            degrees = rdegree;
        }else if(brng >= (MINIMUM_BEARING + 180) && brng < (MINIMUM_BEARING + 270)){
            double[] rdegree = {(MINIMUM_BEARING + 180), ((MINIMUM_BEARING + 180)+(MINIMUM_BEARING + 270))/2, (MINIMUM_BEARING + 270)};
            degrees = rdegree;
        }else {
            // Covers [270, 360), giving {270, 315, 360}; 360 points the same way as 0.
            double[] rdegree = {(MINIMUM_BEARING + 270), ((MINIMUM_BEARING + 270)+(MINIMUM_BEARING + 360))/2, (MINIMUM_BEARING + 360)};
            degrees = rdegree;
        }
        Point2D[] nodes = new Point2D[degrees.length];
        for (int i=0; i<degrees.length;i++){
            nodes[i] = calNewPointForDegree(degrees[i], start);
        }
        Long[] result1 = new Long[nodes.length];
        for (int j=0; j<nodes.length;j++){
            // Passes longitude (yCoord) first, then latitude (xCoord).
            result1[j] = TileIdEncoder.encode(nodes[j].yCoord, nodes[j].xCoord);
        }
        return result1;
    }

    /**
     * Calculates the point 500 m away from the start point in the given direction,
     * using Vincenty's direct formula on the WGS84 ellipsoid.
     * @param degree the bearing from the start point, in degrees
     * @param start the start point
     * @return new point
     */
    private Point2D calNewPointForDegree(double degree, Point2D start){
        double lon1 = start.yCoord;
        double lat1 = start.xCoord;
        double alpha1 = Math.toRadians(degree);
        double sinAlpha1 = Math.sin(alpha1);
        double cosAlpha1 = Math.cos(alpha1);
        // 0.996647189336 is (1 - flattening)
        double tanU1 = Math.tan(Math.toRadians(lat1)) * 0.996647189336;
        // Reduced latitude U1 from its tangent: cos = 1/sqrt(1 + tan²) and sin = tan·cos.
        double cosU1 = 1.0 / Math.sqrt(tanU1 * tanU1 + 1.0);
        double sinU1 = tanU1 * cosU1;
        // Angular distance on the auxiliary sphere from the equator to the start along the chosen
        // bearing.
        double sigma1 = Math.atan2(tanU1, cosAlpha1);
        // Sine of the geodesic's azimuth where it crosses the equator, which fixes cosSqAlpha and
        // from it uSq and bigB.
        double sinAlpha = cosU1 * sinAlpha1;
        double sinSqAlpha = sinAlpha * sinAlpha;
        double cosSqAlpha = 1.0 - sinSqAlpha;
        double uSq = 2.723316066819453E11 * cosSqAlpha / 4.0408299984087055E13;
        double bigB = (((74.0 - 47.0 * uSq) * uSq + -128.0) * uSq + 256.0) * (uSq / 1024.0);
        // distance of 500 m divided by (semi-minor axis * A)
        double sigmaStart = 500.0 / (((((320.0 - 175.0 * uSq) * uSq + -768.0) * uSq + 4096.0) * (uSq / 16384.0) + 1.0)
                * 6.3567523142E06);
        double sinSigma = 0.0;
        double cosSigma = 0.0;
        double cos2SigmaM = 0.0;
        // The spherical first guess; each loop pass adds the bigB correction to sigmaStart.
        double sigma = sigmaStart;
        // iterate until sigma converges
        for (double sigmaPrev = 6.283185307179586; Math.abs(sigma - sigmaPrev) > 1e-12; sigmaPrev = sigma, sigma = (((2.0 * cos2SigmaM * cos2SigmaM + -1.0)
                * cosSigma - (4.0 * cos2SigmaM * cos2SigmaM + -3.0) * ((sinSigma * 4.0 * sinSigma + -3.0) * (bigB / 6.0 * cos2SigmaM))) * (bigB / 4.0)
                + cos2SigmaM) * (bigB * sinSigma) + sigmaStart) {
            // The initial sigmaPrev lies far from sigmaStart, about 500/6.36e6 ≈ 7.9e-5, so this
            // body runs at least once; since it runs before the update, on exit these trig values
            // belong to the previous sigma, within 1e-12 of the final one.
            cos2SigmaM = Math.cos(sigma1 * 2.0 + sigma);
            sinSigma = Math.sin(sigma);
            cosSigma = Math.cos(sigma);
        }
        double sinU1SinSigma = sinU1 * sinSigma;
        double cosU1CosSigma = cosU1 * cosSigma;
        double tmp = sinU1SinSigma - cosU1CosSigma * cosAlpha1;
        double lat2 = Math.atan2(cosU1 * sinSigma * cosAlpha1 + sinU1 * cosSigma, Math.sqrt(tmp * tmp + sinSqAlpha) * 0.996647189336);
        // Longitude difference on the auxiliary sphere, before the ellipsoidal correction below.
        double lambda = Math.atan2(sinSigma * sinAlpha1, cosU1CosSigma - sinU1SinSigma * cosAlpha1);
        // 0.003352810664 equals 1 − 0.996647189336, the flattening, and 0.0002095506665 is that
        // flattening divided by 16.
        double bigC = ((4.0 - cosSqAlpha * 3.0) * 0.003352810664 + 4.0) * (0.0002095506665 * cosSqAlpha);
        // Turns the sphere longitude difference into the ellipsoid one, converts to degrees and
        // adds the start longitude; the result is not wrapped into [-180, 180].
        double lon2 = Math.toDegrees(lambda - (((2.0 * cos2SigmaM * cos2SigmaM + -1.0) * (bigC * cosSigma) + cos2SigmaM) * (sinSigma * bigC) + sigma)
                * ((1.0 - bigC) * 0.003352810664 * sinAlpha)) + lon1;

        // Built as (latitude, longitude), matching the xCoord/yCoord reading in predictTileIds.
        Point2D newPoint = new Point2D(Math.toDegrees(lat2), lon2);
        return newPoint;
    }
}
