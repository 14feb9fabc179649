/*
 * Static helper that builds a platform BeginGetCredentialOption, passing its three arguments to
 * the constructor in order.
 */
package unnamed;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class CredentialOptions {

    public static BeginGetCredentialOption createGetCredentialOption(String id, String requestHash, Bundle variableMap) {
        return new BeginGetCredentialOption(id, requestHash, variableMap);
    }
}
