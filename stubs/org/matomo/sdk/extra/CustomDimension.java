// Stand-in for org.matomo.sdk.extra.CustomDimension of the Matomo (Piwik) Android SDK, which no
// registry here serves: writes a custom dimension ("dimension<id>") into a hit.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;

public class CustomDimension {
    public static boolean setDimension(TrackMe trackMe, int dimensionId, String dimensionValue) {
        if (dimensionId < 1) return false;
        trackMe.set("dimension" + dimensionId, dimensionValue);
        return true;
    }
}
