/*
 * Thin factory that passes a credential type string and its two request bundles straight to
 * Android's CredentialOption.Builder.
 */
package unnamed;

import android.credentials.CredentialOption;
import android.os.Bundle;

public final class CredentialOptions2 {
    public static CredentialOption.Builder createOptionBuilder(String service, Bundle candidateQueryData, Bundle requestData) {
        return new CredentialOption.Builder(service, candidateQueryData, requestData);
    }
}
