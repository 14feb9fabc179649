/*
 * Returns a fresh, empty BeginCreateCredentialResponse builder on each call.
 */
package unnamed;

import android.service.credentials.BeginCreateCredentialResponse;

public final class CredentialResponseBuilders {
    public static BeginCreateCredentialResponse.Builder newBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }
}
