/*
 * Provides a search list entry backed by voice-search server data. Unless the data is static,
 * onInit marks the view model as loading and runs a nearby search around the current road point.
 * On success, onPlacesResult stores the places, clears loading and invalidates the view model.
 * attach and detach both go through startSearch, which builds the point and use-case parameters
 * and posts a VoiceSearchAction on the event bus. onSelect gives the data to a new
 * VoiceSearchScreen and makes one screen call per list operation.
 */
package unnamed;

import pl.galnovex.common.androidauto.models.SearchViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.VoiceSearchServerData;
import pl.galnovex.common.jni.places.GetPlacesResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceSearchItem extends AbstractSearchItem {
    /**
     * Server data for this entry; its static flag and shouldQueryForMore decide whether the entry
     * loads, reports itself enabled and can handle the search.
     */
    public final VoiceSearchServerData searchData;

    public VoiceSearchItem(int id, SearchViewModel.SearchMode valueType, String firstLine, String secondLine, boolean isEnabled, VoiceSearchServerData voiceSearchServerData) {
        // Java requires the superclass call first, so the superclass constructor has already
        // received the values when the null checks below run.
        super(id, 0L, valueType, firstLine, secondLine, isEnabled);
        Intrinsics.checkNotNullParameter(valueType, "searchMode");
        Intrinsics.checkNotNullParameter(firstLine, "firstLine");
        Intrinsics.checkNotNullParameter(secondLine, "secondLine");
        Intrinsics.checkNotNullParameter(voiceSearchServerData, "searchData");
        this.searchData = voiceSearchServerData;
    }

    /**
     * Lets the untyped Rx consumer in onInit pass each emitted value on to a typed Kotlin
     * function.
     */
    public static final void invokeConsumer(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Success path of the nearby search. The loading flag is cleared before invalidate is invoked,
     * so the refresh already sees loading as false.
     */
    public static final Unit onPlacesResult(SearchViewModel vm, GetPlacesResult placesResult) {
        // A null result throws here, before the view model is changed.
        Intrinsics.checkNotNull(placesResult);
        vm.setOnlineResult(placesResult);
        vm.setLoading(false);
        vm.getInvalidate().invoke();
        return Unit.INSTANCE;
    }

    /**
     * attach and detach differ only in the detach flag passed on to the posted VoiceSearchAction.
     */
    public final void startSearch(SearchViewModel vm, SearchRepository searchRepository, boolean detach) {
        // Throws if the server data has no name, before any point, parameters or action are built.
        String name = this.searchData.name;
        Intrinsics.checkNotNullExpressionValue(name, "name");
        GeoPoint geoPoint = new GeoPoint(this.searchData.latitude, this.searchData.longitude);
        String propertyCountryCode = searchRepository.getCountryCode();
        // Records the point name, country code, query text and point for the shown-point use case.
        PointShownFromVoiceSearchUseCaseParams pointShownFromVoiceSearchUseCaseParams = new PointShownFromVoiceSearchUseCaseParams(name, propertyCountryCode, vm.getSearchTerm().term, geoPoint, this.searchData.roadPoiWarning);
        // The AutoMapa instance is enabled before the action is posted.
        GpsStateAwareApplication.getAutoMapa().setEnabled(true);
        // The argument before detach is always true from this method.
        EventBus2.getDefault().post(new VoiceSearchAction(vm.getCarContext(), this.searchData, name, geoPoint, pointShownFromVoiceSearchUseCaseParams, true, detach));
    }

    @Override
    public void attach(SearchViewModel vm, SearchRepository searchRepository) {
        Intrinsics.checkNotNullParameter(vm, "search");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        // Null arguments are rejected before the search starts with detach set to false.
        startSearch(vm, searchRepository, false);
    }

    @Override
    public boolean canHandle() {
        // Example: data that still needs more queries, or static data, gives false; only
        // non-static data with nothing more to query gives true.
        return !this.searchData.shouldQueryForMore() && !this.searchData.isStatic();
    }

    @Override
    public boolean isEnabled() {
        // Static entries report disabled, and onInit also skips loading for them.
        return !this.searchData.isStatic();
    }

    @Override
    public void onInit(SearchViewModel vm) {
        Intrinsics.checkNotNullParameter(vm, "vm");
        // Static data has nothing to fetch, so the loading flag is never set and no request
        // starts.
        if (this.searchData.isStatic()) {
            return;
        }
        // Loading is set and the view model invalidated before the request is made, so the refresh
        // sees loading as true while the search runs.
        vm.setLoading(true);
        vm.getInvalidate().invoke();
        // The subscription is added to the view model's CompositeDisposable, so disposing that
        // container also disposes a search still in flight.
        CompositeDisposable disposables = vm.getCompositeDisposable();
        SearchRepository searchRepository = vm.getSearchRepository();
        // The item type is passed as the search id for the nearby search.
        int voiceSearchId = getItemType();
        SegmentRoadPointInfo roadPointInfo = vm.getRoadPointInfo();
        // Without road point info both coordinates fall back to 0.0, so the search still runs,
        // centred on latitude 0 and longitude 0.
        double roadLatitudeDeg = roadPointInfo != null ? roadPointInfo.getLatitudeDec() : 0.0d;
        SegmentRoadPointInfo roadPointInfo2 = vm.getRoadPointInfo();
        // The request is subscribed on the fallback provider's scheduler, and its result is
        // observed on the primary provider's scheduler, where the view model is updated.
        Single<GetPlacesResult> subscribeOn = searchRepository.searchNearby(voiceSearchId, roadLatitudeDeg, roadPointInfo2 != null ? roadPointInfo2.getLongtitudeDec() : 0.0d).subscribeOn(ProviderRegistry.getInstance().getFallbackProvider());
        Single<GetPlacesResult> observeOn = subscribeOn.observeOn(ProviderRegistry.getInstance().getPrimaryProvider());
        disposables.add(observeOn.subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                // Each emitted result goes through invokeConsumer into onPlacesResult for this
                // same view model.
                VoiceSearchItem.invokeConsumer(new Function1<GetPlacesResult, Unit>() {
                    @Override
                    public final Unit invoke(GetPlacesResult getPlacesResult) {
                        return VoiceSearchItem.onPlacesResult(vm, getPlacesResult);
                    }
                }, obj);
            }
        }));
    }

    @Override
    public void onSelect(SearchViewModel vm, SearchViewModel.ListItemClickOperation operation) {
        Intrinsics.checkNotNullParameter(vm, "search");
        Intrinsics.checkNotNullParameter(operation, "operation");
        // A new VoiceSearchScreen is created for each selection and is given this item's data with
        // false before each call.
        VoiceSearchScreen voiceSearchScreen = new VoiceSearchScreen();
        // NavigateTo calls shareItem, AddAsStart calls onFavoriteChanged, AddAsEnd calls
        // openDetails and AddToRoute calls setFavorite with false.
        switch (operation) {
            case NavigateTo:
                voiceSearchScreen.setSearchData(this.searchData, false);
                voiceSearchScreen.shareItem(vm);
                return;
            case AddAsStart:
                voiceSearchScreen.setSearchData(this.searchData, false);
                voiceSearchScreen.onFavoriteChanged(vm);
                return;
            case AddAsEnd:
                voiceSearchScreen.setSearchData(this.searchData, false);
                voiceSearchScreen.openDetails(vm);
                return;
            case AddToRoute:
                voiceSearchScreen.setSearchData(this.searchData, false);
                voiceSearchScreen.setFavorite(vm, false);
                return;
            // Any other operation value throws NoWhenBranchMatchedException instead of being
            // ignored.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void detach(SearchViewModel search, SearchRepository searchRepository) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        // Same path as attach, except that detach is passed as true.
        startSearch(search, searchRepository, true);
    }
}
