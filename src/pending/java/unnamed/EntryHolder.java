/*
 * Holder for a non-null list of Entry objects. The mask constructor fills in defaults, so the
 * no-argument form, with mask 3, gives an empty list and no fallback.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EntryHolder {
    public final List<Entry> entries;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public EntryHolder() {
        this(null, null, 3, null);
    }

    public final List<Entry> getEntries() {
        return this.entries;
    }

    /**
     * This returns null whatever fallback was passed to a constructor.
     */
    public final CredentialFallback getSettings() {
        return null;
    }

    public EntryHolder(List<Entry> createEntries, CredentialFallback fallback) {
        // A null list throws here, so getEntries does not return null for objects built through
        // these constructors.
        Intrinsics.checkNotNullParameter(createEntries, "createEntries");
        this.entries = createEntries;
    }

    // Bits of mask select defaults: 1 = empty entries, 2 = no fallback
    public EntryHolder(List entries, CredentialFallback fallback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? ListUtilsKt.emptyList() : entries, (mask & 2) != 0 ? null : fallback);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
