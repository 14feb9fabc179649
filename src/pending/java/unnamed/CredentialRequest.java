/*
 * Immutable holder for three lists describing a credential request: entries, actions and
 * authentication actions. The main constructor rejects null lists. The flag-taking constructor
 * swaps in defaults for the arguments whose bit is set, and the no-argument constructor sets every
 * bit. The getters return the stored list references.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialRequest {
    public static final Companion Companion = new Companion(null);
    public final List<CredentialEntry2> credentialEntries;
    public final List<CredentialAction> actions;
    public final List<AuthenticationAction> authenticationActions;

    public final CredentialFallback getFallback() {
        return null;
    }

    public final List<CredentialEntry2> getCredentialEntries() {
        return this.credentialEntries;
    }

    public final List<CredentialAction> getActions() {
        return this.actions;
    }

    public final List<AuthenticationAction> getAuthenticationActions() {
        return this.authenticationActions;
    }

    public CredentialRequest(List<? extends CredentialEntry2> credentialEntries,
            List<CredentialAction> actions,
            List<AuthenticationAction> authenticationActions,
            CredentialFallback fallback) {
        // Every list is checked before any field is set, so a null list throws and no partly
        // filled object is produced.
        Intrinsics.checkNotNullParameter(credentialEntries, "credentialEntries");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(authenticationActions, "authenticationActions");
        this.credentialEntries = (List<CredentialEntry2>) credentialEntries;
        this.actions = actions;
        this.authenticationActions = authenticationActions;
    }

    /**
     * Bit 1 replaces credentialEntries, bit 2 actions and bit 4 authenticationActions with
     * ListUtils.emptyList(), and bit 8 sets fallback to null. For example, flags 6 keeps the given
     * entries and replaces the other two lists.
     */
    public CredentialRequest(List credentialEntries, List actions, List authenticationActions, CredentialFallback fallback, int flags, DefaultConstructorMarker marker) {
        this((flags & 1) != 0 ? ListUtils.emptyList() : credentialEntries,
                (flags & 2) != 0 ? ListUtils.emptyList() : actions,
                (flags & 4) != 0 ? ListUtils.emptyList() : authenticationActions,
                (flags & 8) != 0 ? null : fallback);
    }

    public CredentialRequest() {
        // 15 sets all four bits, so the nulls passed here never reach the null checks.
        this(null, null, null, null, 15, null);
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
