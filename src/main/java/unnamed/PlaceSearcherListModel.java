/*
 * Holds the six dependencies of the place search list, with value semantics in the style of a
 * Kotlin data class. The constructor rejects any null argument, so every field is non-null from
 * then on, which hashCode relies on. equals, hashCode and toString all read the same six fields in
 * the same order, which keeps equal objects hashing equally. The getters return the stored
 * references unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.map.MapRepository;

public final class PlaceSearcherListModel {
    public final ProviderRegistry appSchedulers;
    public final MapRepository mapRepository;
    public final PlacesSearch queryMorePlacesUseCase;
    public final QueryPlacesUseCase queryPlacesUseCase;
    public final ResourceAccessor resourceProvider;
    public final SearchRepository searchRepository;

    public PlaceSearcherListModel(QueryPlacesUseCase queryPlacesUseCase, PlacesSearch queryMorePlacesUseCase, SearchRepository searchRepository, MapRepository mapRepository,
            ResourceAccessor resourceProvider, ProviderRegistry appSchedulers) {
        // Each check throws with the parameter's name if that argument is null, before any field
        // is assigned.
        Intrinsics.checkNotNullParameter(queryPlacesUseCase, "queryPlacesUseCase");
        Intrinsics.checkNotNullParameter(queryMorePlacesUseCase, "queryMorePlacesUseCase");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        Intrinsics.checkNotNullParameter(mapRepository, "mapRepository");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
        this.queryPlacesUseCase = queryPlacesUseCase;
        this.queryMorePlacesUseCase = queryMorePlacesUseCase;
        this.searchRepository = searchRepository;
        this.mapRepository = mapRepository;
        this.resourceProvider = resourceProvider;
        this.appSchedulers = appSchedulers;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: an object always equals itself without comparing fields.
        if (this == obj) {
            return true;
        }
        // Rejects null and any other type; the class is final, so no subclass can make equals
        // asymmetric.
        if (!(obj instanceof PlaceSearcherListModel)) {
            return false;
        }
        PlaceSearcherListModel placeSearcherListModel = (PlaceSearcherListModel) obj;
        // Intrinsics.areEqual is a null-safe equals; fields are compared in declaration order and
        // the first mismatch returns false.
        if (!Intrinsics.areEqual(this.queryPlacesUseCase, placeSearcherListModel.queryPlacesUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.queryMorePlacesUseCase, placeSearcherListModel.queryMorePlacesUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchRepository, placeSearcherListModel.searchRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapRepository, placeSearcherListModel.mapRepository)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resourceProvider, placeSearcherListModel.resourceProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appSchedulers, placeSearcherListModel.appSchedulers)) {
            return false;
        }
        return true;
    }

    public final ProviderRegistry getAppSchedulers() {
        return this.appSchedulers;
    }

    public final MapRepository getMapRepository() {
        return this.mapRepository;
    }

    public final PlacesSearch getQueryMorePlacesUseCase() {
        return this.queryMorePlacesUseCase;
    }

    public final QueryPlacesUseCase getQueryPlacesUseCase() {
        return this.queryPlacesUseCase;
    }

    public final ResourceAccessor getResourceProvider() {
        return this.resourceProvider;
    }

    public final SearchRepository getSearchRepository() {
        return this.searchRepository;
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes as ((((a*31+b)*31+c)*31+d)*31+e)*31+f; if every field hashes
        // to 1 this gives 32, 993, 30784, 954305 and finally 29583456, with int overflow wrapping
        // silently for larger hashes.
        return (((((((((this.queryPlacesUseCase.hashCode() * 31)
                + this.queryMorePlacesUseCase.hashCode()) * 31)
                + this.searchRepository.hashCode()) * 31)
                + this.mapRepository.hashCode()) * 31)
                + this.resourceProvider.hashCode()) * 31)
                + this.appSchedulers.hashCode();
    }

    @Override
    public String toString() {
        // Each field is rendered by its own toString, in constructor order.
        return "PlaceSearcherListModel(queryPlacesUseCase=" + this.queryPlacesUseCase + ", queryMorePlacesUseCase=" + this.queryMorePlacesUseCase + ", searchRepository=" + this.searchRepository + ", mapRepository=" + this.mapRepository + ", resourceProvider=" + this.resourceProvider + ", appSchedulers=" + this.appSchedulers + ")";
    }
}
