/*
 * Returns a new, empty Android TrustedBiddingData builder on each call.
 */
package unnamed;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingDataBuilders {
    public static TrustedBiddingData.Builder create() {
        return new TrustedBiddingData.Builder();
    }
}
