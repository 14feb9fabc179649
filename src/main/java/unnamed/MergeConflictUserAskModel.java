/*
 * Value holder for a resource accessor and a scheduler registry. Equality, hash code and string
 * form all depend on both fields, in the style of a Kotlin data class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MergeConflictUserAskModel {
    public final ResourceAccessor resProvider;
    public final ProviderRegistry schedulers;

    public MergeConflictUserAskModel(ResourceAccessor resProvider, ProviderRegistry schedulers) {
        // Both arguments are required; a null throws before any field is set, so later hashCode
        // calls cannot hit a null.
        Intrinsics.checkNotNullParameter(resProvider, "resProvider");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.resProvider = resProvider;
        this.schedulers = schedulers;
    }

    public final ResourceAccessor getResProvider() {
        return this.resProvider;
    }

    public final ProviderRegistry getSchedulers() {
        return this.schedulers;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31*h1 + h2; it stays consistent with equals, which compares
        // the same two fields.
        return (this.resProvider.hashCode() * 31) + this.schedulers.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // null and instances of other types are never equal.
        if (!(other instanceof MergeConflictUserAskModel)) {
            return false;
        }
        MergeConflictUserAskModel mergeConflictUserAskModel = (MergeConflictUserAskModel) other;
        if (!Intrinsics.areEqual(this.resProvider, mergeConflictUserAskModel.resProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schedulers, mergeConflictUserAskModel.schedulers)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        ResourceAccessor resourceAccessor = this.resProvider;
        ProviderRegistry providerRegistry = this.schedulers;
        return "MergeConflictUserAskModel(resProvider=" + resourceAccessor + ", schedulers=" + providerRegistry + ")";
    }
}
