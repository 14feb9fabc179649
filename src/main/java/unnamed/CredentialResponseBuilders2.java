/*
 * Returns a new, empty BeginGetCredentialResponse.Builder on every call.
 */
package unnamed;

import android.service.credentials.BeginGetCredentialResponse;

public final class CredentialResponseBuilders2 {
    public static BeginGetCredentialResponse.Builder build() {
        return new BeginGetCredentialResponse.Builder();
    }
}
