/*
 * Wraps the platform CredentialEntry constructor so callers can build an entry from a credential
 * option and a slice.
 */
package unnamed;

import android.app.slice.Slice;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CredentialEntry;

public final class CredentialEntryFactory {
    public static CredentialEntry create(BeginGetCredentialOption option, Slice slice) {
        return new CredentialEntry(option, slice);
    }
}
