/*
 * Creates a new, empty JoinCustomAudienceRequest builder on every call to newBuilder.
 */
package unnamed;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class AudienceRequestBuilders {

    public static JoinCustomAudienceRequest.Builder newBuilder() {

        return new JoinCustomAudienceRequest.Builder();
    }
}
