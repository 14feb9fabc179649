/*
 * An immutable pair of a resource accessor and a provider registry, with equality, hashing and a
 * readable string form based on both fields. Both fields are checked non-null at construction and
 * never reassigned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDataUserAskModel {
    public final ResourceAccessor resProvider;
    public final ProviderRegistry schedulers;

    /**
     * A null argument throws at once, so both fields stay non-null and hashCode can call them
     * without null checks.
     */
    public LocalDataUserAskModel(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        Intrinsics.checkNotNullParameter(resourceAccessor, "resProvider");
        Intrinsics.checkNotNullParameter(providerRegistry, "schedulers");
        this.resProvider = resourceAccessor;
        this.schedulers = providerRegistry;
    }

    public final ResourceAccessor getResProvider() {
        return this.resProvider;
    }

    public final ProviderRegistry getSchedulers() {
        return this.schedulers;
    }

    /**
     * Two instances are equal when both fields are pairwise equal; Intrinsics.areEqual also
     * handles nulls, though the constructor already rules them out.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalDataUserAskModel)) {
            return false;
        }
        LocalDataUserAskModel localDataUserAskModel = (LocalDataUserAskModel) obj;
        if (!Intrinsics.areEqual(this.resProvider, localDataUserAskModel.resProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schedulers, localDataUserAskModel.schedulers)) {
            return false;
        }
        return true;
    }

    public String toString() {
        ResourceAccessor resourceAccessor = this.resProvider;
        ProviderRegistry providerRegistry = this.schedulers;
        return "LocalDataUserAskModel(resProvider=" + resourceAccessor + ", schedulers=" + providerRegistry + ")";
    }

    /**
     * This combines the two field hashes so that equal instances hash alike. For example, hashes 2
     * and 5 give 2*31+5 = 67.
     */
    public int hashCode() {
        return (this.resProvider.hashCode() * 31) + this.schedulers.hashCode();
    }
}
